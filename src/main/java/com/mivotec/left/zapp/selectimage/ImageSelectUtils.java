/*
 * Builder that launches ImageSelectPhotoActivity either to pick up to a set number of images or,
 * in single-clip mode, to pick one image and crop it. Listeners reach the activity through static
 * setters at the moment each builder method is called. Count, mode and crop size are sent as
 * intent extras in start().
 */
package com.mivotec.left.zapp.selectimage;

import android.app.Activity;
import android.content.Intent;

import com.mivotec.left.zapp.selectimage.activity.ImageSelectPhotoActivity;
import com.mivotec.left.zapp.selectimage.listener.CameraListener;
import com.mivotec.left.zapp.selectimage.listener.SelectImageFinishListener;

public class ImageSelectUtils {

    private Activity mActivity;
    private int mSelectImageCount = 1;
    private boolean mIsSingleClip = false;  //是否是单独截图模式
    private int mCutWidth = 0;  // 单独截图 宽
    private int mCutHight = 0;  // 单独截图 高

    public ImageSelectUtils(Activity activity) {
        mActivity = activity;
    }

    public ImageSelectUtils setOnSelectImageFinishListener(SelectImageFinishListener selectImageFinishListener) {
        // Call order matters: a finish listener set after setSingleImageClip is dropped, and one
        // set before it is cleared by it.
        if (!mIsSingleClip) {
            ImageSelectPhotoActivity.setSelectImageFinishListener(selectImageFinishListener);
        }
        return this;
    }

    public ImageSelectUtils setSelectImageNum(int count) {
        mSelectImageCount = count;
        return this;
    }

    public ImageSelectUtils setSingleImageClip(int cutW, int cutH, CameraListener cutFinishLisr) {
        // The count is forced to 1 here, but a later setSelectImageNum call still overrides it.
        mSelectImageCount = 1;
        mIsSingleClip = true;
        mCutWidth = cutW;
        mCutHight = cutH;
        ImageSelectPhotoActivity.setCameraListener(cutFinishLisr);
        ImageSelectPhotoActivity.setSelectImageFinishListener(null);
        return this;
    }

    public void start() {
        boolean isAgree = new PermissionsUtils(mActivity).getPermissionRead();
        if (!isAgree) {
            Intent intent = new Intent(mActivity, ImageSelectPhotoActivity.class);
            intent.putExtra("count", mSelectImageCount);
            intent.putExtra("is_clip", mIsSingleClip);
            intent.putExtra("cut_width", mCutWidth);
            intent.putExtra("cut_hight", mCutHight);
            mActivity.startActivity(intent);
        }
    }

}
