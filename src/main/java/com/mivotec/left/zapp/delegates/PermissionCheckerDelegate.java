/*
 * startCameraWithCheck hands the permission check to
 * PermissionCheckerDelegatePermissionsDispatcher, and startCamer launches the camera, which writes
 * into a new photo file. A RESULT_OK from the camera starts a crop of that photo into a second new
 * file, and a RESULT_OK from the crop passes the crop file to onCropped. mPhotoFile and mCropFile
 * carry the files between these steps. onRequestPermissionsResult forwards permission results to
 * the dispatcher.
 */
package com.mivotec.left.zapp.delegates;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.mivotec.left.zapp.util.callback.CallbackManager;
import com.mivotec.left.zapp.util.callback.CallbackType;
import com.mivotec.left.zapp.util.callback.IGlobalCallback;

import java.io.File;

/**
 * Camera with a permission check: a photo, then a crop, whose file reaches the ON_CROP callback as a
 * file-path Uri.
 */
public abstract class PermissionCheckerDelegate extends BaseDelegate {

    /**
     * Not 0, which the dispatcher's permission request uses.
     */
    private static final int TAKE_PHOTO = 4;
    private static final int CROP_PHOTO = 5;
    /**
     * The FileProvider authority CameraActivity uses too.
     */
    private static final String AUTHORITY = "com.mivotec.left.left_app";

    /**
     * Set by startCamer; startCrop reads it, and so does onCropped when no crop activity exists.
     */
    private File mPhotoFile = null;
    private File mCropFile = null;

    public void startCameraWithCheck() {
        PermissionCheckerDelegatePermissionsDispatcher.startCamerWithCheck(this);
    }

    void startCamer() {
        mPhotoFile = newImageFile("photo");
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this Uri instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(mPhotoFile));
        // The grant flags let the camera app read and write the target through the Uri from
        // getUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Crops with the system crop activity; where there is none, the photo itself is the result.
     */
    private void startCrop() {
        mCropFile = newImageFile("crop");
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getUri(mPhotoFile), "image/*");
        intent.putExtra("crop", "true");
        // return-data false, together with EXTRA_OUTPUT, asks for the crop in the file rather than
        // as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(mCropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(_mActivity.getPackageManager()) != null) {
            startActivityForResult(intent, CROP_PHOTO);
        } else {
            onCropped(mPhotoFile);
        }
    }

    @SuppressWarnings("unchecked")
    private void onCropped(File file) {
        final IGlobalCallback<Uri> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
        // With no callback registered for ON_CROP, nothing receives the file.
        if (callback != null) {
            callback.executeCallback(Uri.fromFile(file));
        }
    }

    /**
     * Each call builds a name from the prefix and the current milliseconds; for example, prefix
     * "crop" at time 123 gives crop_123.jpg in the external storage root.
     */
    private static File newImageFile(String prefix) {
        return new File(Environment.getExternalStorageDirectory(),
                prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    private Uri getUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(_mActivity, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCheckerDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop ends the flow without any callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == TAKE_PHOTO) {
            startCrop();
        } else if (requestCode == CROP_PHOTO) {
            onCropped(mCropFile);
        }
    }
}
