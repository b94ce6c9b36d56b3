/*
 * Callback that receives the chosen images once a selection finishes.
 */
package com.mivotec.left.zapp.selectimage.listener;

import com.mivotec.left.zapp.selectimage.bean.Image;

import java.util.List;

public interface SelectImageFinishListener {
    void selectImageFinish(List<Image> data);
}
