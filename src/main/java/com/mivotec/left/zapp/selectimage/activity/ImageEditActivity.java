/*
 * Shows a picture received in the "bean" extra inside a clip layout, loaded at screen size. The
 * finish button crops it, saves the crop as a new JPEG named from the current time, and passes it
 * to a static CameraListener. Opening this screen also closes any CameraActivity that is still
 * open, through that class's static reference.
 */
package com.mivotec.left.zapp.selectimage.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivotec.left.R;
import com.mivotec.left.zapp.selectimage.FileUtils;
import com.mivotec.left.zapp.selectimage.PicassoUtils;
import com.mivotec.left.zapp.selectimage.bean.Image;
import com.mivotec.left.zapp.selectimage.clipimage.ClipImageLayout;
import com.mivotec.left.zapp.selectimage.listener.CameraListener;

public class ImageEditActivity extends FragmentActivity {

    private ClipImageLayout mImage;
    private TextView mFinish;
    private Image mImageBean;
    private static CameraListener mCameraListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // CameraActivity clears this reference in onDestroy, so it is non-null only while that
        // screen is still alive.
        if (CameraActivity.mActivity != null) {
            CameraActivity.mActivity.finish();
        }
        initLayout();
        initView();
    }

    /**
     * 相机结束监听
     *
     * @param cameraListener
     */
    public static void setOnCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    private void initLayout() {
        mImage = (ClipImageLayout) findViewById(R.id.m_image);
        mFinish = findViewById(R.id.m_finish);
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = mImage.clip();
                // Each save gets a new file name from the current time, for example
                // 1500000000000.jpg, so repeated taps do not overwrite earlier crops.
                String name = String.valueOf(System.currentTimeMillis()) + ".jpg";
                String path = FileUtils.saveNativePath(bitmap, name);
                Image image = FileUtils.getImage(ImageEditActivity.this, path, name);
                if (mCameraListener != null) {
                    mCameraListener.cameraListener(image);
                    // The screen closes only after a listener has received the image.
                    finish();
                }
            }
        });
    }

    private void initView() {
        mImageBean = (Image) getIntent().getSerializableExtra("bean");
        if (mImageBean == null) {
            new RuntimeException("mImageBean == null");
            finish();
        } else {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            // The full display size is used as the target size when loading the picture into the
            // clip view.
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            PicassoUtils.picasso(this, mImageBean.path, width, height, mImage.getImage());
        }
    }

}
