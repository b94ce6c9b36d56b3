/*
 * Calls startCamer on the target once the camera and external-storage write permissions are held.
 * When they are missing, it requests them, and the result callback calls startCamer only if the
 * grant results verify.
 */
package com.mivotec.left.zapp.delegates;

import permissions.dispatcher.PermissionUtils;

final class PermissionCheckerDelegatePermissionsDispatcher {
  private static final String[] PERMISSION_STARTCAMER = new String[]
      {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STARTCAMER = 0;

  private PermissionCheckerDelegatePermissionsDispatcher() { }

  static void startCamerWithCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCAMER)) {
      target.startCamer();
    } else {
      target.requestPermissions(PERMISSION_STARTCAMER, REQUEST_STARTCAMER);
    }
  }

  static void onRequestPermissionsResult(PermissionCheckerDelegate target, int requestCode,
      int[] grantResults) {
    // Only request code 0, the code startCamerWithCheck sends, is handled; any other code is
    // ignored.
    switch (requestCode) {
      case REQUEST_STARTCAMER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamer();
      }
      break;
      default:
      break;
    }
  }
}
