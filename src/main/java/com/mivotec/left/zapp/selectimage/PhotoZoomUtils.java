package com.mivotec.left.zapp.selectimage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens the system crop screen on src; the cropped JPEG is written to out and the result comes
 * back to the activity under requestCode.
 */
public class PhotoZoomUtils {

    public static void startPhotoZoom(Activity activity, Uri src, File out, int width, int hight, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        Uri output = Uri.fromFile(out);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 both Uris must be content Uris the crop app is allowed to read / write.
            output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", out);
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", hight);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", hight);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }
}
