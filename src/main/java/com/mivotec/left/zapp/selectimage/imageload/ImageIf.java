package com.mivotec.left.zapp.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loading strategy for ImageLoad. ImageLoad only ever calls the five-argument overload, so that
 * one must do the real work.
 */
public interface ImageIf {
    /**
     *  默认加载 默认图片
     * @param context 上下文
     * @param imageView 需要加载图片的iamgeview
     * @param path 加载的图片路径
     */
    void loadImageDefault(Context context, ImageView imageView, String path);
    /**
     * 默认加载图片配置
     * @param context   上下文
     * @param imageView 需要加载图片的iamgeview
     * @param path 加载的图片路径
     */
    void loadImageDefault(Context context, ImageView imageView, String path, int errorImg);
    /**
     * 默认加载图片配置
     * @param context   上下文
     * @param imageView 需要加载图片的iamgeview
     * @param path      加载的图片路径
     * @param loadImg   默认正则加载 图片
     */
    void loadImageDefault(Context context, ImageView imageView, String path, int errorImg, int loadImg);

}
