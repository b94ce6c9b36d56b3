package com.mivotec.left.zapp.selectimage;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions still missing. Both checks return true when something was missing
 * (the request is then on screen and the caller stops) and false when all are granted.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;
    private Activity mActivity;

    public PermissionsUtils(Activity activity) {
        mActivity = activity;
    }

    public boolean getPermissionLisr(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
        return true;
    }

    public boolean getPermissionRead() {
        return getPermissionLisr(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }
}
