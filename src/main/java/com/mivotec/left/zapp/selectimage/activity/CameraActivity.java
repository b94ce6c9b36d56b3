/*
 * Takes a photo with the system camera into a JPEG named from the current time in the external
 * storage root. It can send that photo through a crop step, then passes the resulting Image to a
 * static CameraListener and closes. onCreate reads the crop options and starts the capture, and
 * onSaveInstanceState keeps the file name and URI so that a recreated screen waits for the same
 * result. onActivityResult handles the camera result (request 0) and the crop result (request
 * 1000); a cancel or any other result closes the screen. The static mActivity reference lets
 * another screen close this one.
 */
package com.mivotec.left.zapp.selectimage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.mivotec.left.R;
import com.mivotec.left.zapp.selectimage.FileUtils;
import com.mivotec.left.zapp.selectimage.PhotoZoomUtils;
import com.mivotec.left.zapp.selectimage.bean.Image;
import com.mivotec.left.zapp.selectimage.listener.CameraListener;

import java.io.File;

public class CameraActivity extends FragmentActivity {

    private String mImageName;
    private File mPhotoFile;
    public static CameraActivity mActivity;
    /**
     * Set back to false in each onCreate; nothing in this class sets it to true.
     */
    public static boolean mIsCameraFinish = false;
    /**
     * Static, so it must be set before this activity starts, and it stays in place across
     * instances until it is replaced.
     */
    private static CameraListener mCameraListener;
    /**
     * Request codes that tell the camera result apart from the crop result in onActivityResult.
     */
    private final int CAMERA = 0;
    private final int ZOOM = 1000;
    private boolean mIsCut = false;
    private int mCutWidth = 300;
    private int mCutHight = 300;
    private Uri mUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mIsCameraFinish = false;
        mActivity = this;
        initView(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_name", mImageName);
        outState.putParcelable("uri", mUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points at this instance, because a newer instance may
        // already have replaced it in its own onCreate.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * 相机监听事件
     *
     * @param cameraListener
     */
    public static void setOnCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    /**
     * 添加初始化方法
     */
    private void initView(Bundle savedInstanceState) {
        // The crop size keys are spelled "cut_hight", and callers must use the same spelling; a
        // missing extra gives 300.
        mIsCut = getIntent().getBooleanExtra("isCut", false);
        mCutWidth = getIntent().getIntExtra("cut_width", 300);
        mCutHight = getIntent().getIntExtra("cut_hight", 300);
        // The file name comes from the current time in milliseconds, e.g. 1500000000000.jpg, so
        // each capture gets its own file in the external storage root. A screen recreated while
        // the camera is open keeps the file the camera writes to and does not open it again.
        mImageName = savedInstanceState != null ? savedInstanceState.getString("image_name")
                : String.valueOf(System.currentTimeMillis()) + ".jpg";
        mPhotoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), mImageName);
        if (savedInstanceState != null) {
            // The restored URI keeps a later crop step pointed at the content the camera wrote.
            mUri = savedInstanceState.getParcelable("uri");
        } else {
            takePhoto();
        }
    }

    public void takePhoto() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(mActivity,"com.mivotec.left.left_app", mPhotoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                mActivity.startActivityForResult(intent, CAMERA);
            }else{
                mUri = Uri.fromFile(mPhotoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("return-data", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true); // no face detection
                mActivity.startActivityForResult(intent, CAMERA);
            }
        } catch (Exception e) {
            // If the capture cannot be started, the screen closes and the listener is never
            // called.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA) {
            if (Uri.fromFile(mPhotoFile) != null) {
                Image image = FileUtils.getImage(CameraActivity.this, mPhotoFile.getPath(), mImageName);
                // An image reported as 0 by 0 counts as no photo, and the screen closes without
                // calling the listener.
                if (image.width == 0 && image.height == 0) {
                    finish();
                    return;
                }
                if (mIsCut) {
                    // The screen stays open here: the crop writes into mPhotoFile and returns with
                    // request code ZOOM, which the next branch handles.
                    PhotoZoomUtils.startPhotoZoom(mActivity, mUri, mPhotoFile, mCutWidth, mCutHight, ZOOM);
                } else {
                    if (mCameraListener != null) {
                        mCameraListener.cameraListener(image);
                    }
                    finish();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == ZOOM) {
            // The cropped result is read back from the same file and name that the camera used.
            Image image = FileUtils.getImage(CameraActivity.this, mPhotoFile.getPath(), mImageName);
            if (mCameraListener != null) {
                mCameraListener.cameraListener(image);
                finish();
            }
        } else {
            finish();
        }
    }

}
