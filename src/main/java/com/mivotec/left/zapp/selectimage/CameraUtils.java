/*
 * Builder that opens CameraActivity: chained setters collect an optional listener and crop size,
 * then start() checks a permission list and launches the activity. The listener reaches
 * CameraActivity through a static setter rather than the intent, while crop settings travel as
 * intent extras.
 */
package com.mivotec.left.zapp.selectimage;

import android.app.Activity;
import android.content.Intent;

import com.mivotec.left.zapp.selectimage.activity.CameraActivity;
import com.mivotec.left.zapp.selectimage.listener.CameraListener;

public class CameraUtils {
    private Activity mActivity;
    private CameraListener mCameraListener;
    private boolean mIsCut = false;
    private int mCutWidth = 0;
    private int mCutHight = 0;

    public CameraUtils(Activity activity) {
        mActivity = activity;
    }

    public CameraUtils setOnCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
        return this;
    }

    public void start(){
        String[] mPermissionList = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        // The activity is launched only when getPermissionLisr returns false for storage read,
        // write and camera.
        boolean isAgree = new PermissionsUtils(mActivity).getPermissionLisr(mPermissionList);
        if (!isAgree) {
            if (mCameraListener != null) {
                CameraActivity.setOnCameraListener(mCameraListener);
            }
            Intent intent = new Intent(mActivity,CameraActivity.class);
            // Crop extras are sent only after setCut; for example setCut(300, 400) adds
            // isCut=true, cut_width=300 and cut_hight=400.
            if (mIsCut){
                intent.putExtra("isCut",mIsCut);
                intent.putExtra("cut_width",mCutWidth);
                intent.putExtra("cut_hight",mCutHight);
            }
            mActivity.startActivity(intent);
        }
    }

    public CameraUtils setCut(int cutWidth, int cutHight) {
        mCutWidth = cutWidth;
        mCutHight = cutHight;
        mIsCut = true;
        return this;
    }
}
