package com.mivotec.left.zapp.selectimage.listener;

import com.mivotec.left.zapp.selectimage.bean.Image;

/**
 * description ：接收camera回调监听
 */

public interface CameraListener {
    /**
     * 获取camera回调实体
     * @param image
     */
    void cameraListener(Image image);
}
