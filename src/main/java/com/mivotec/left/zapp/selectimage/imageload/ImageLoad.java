package com.mivotec.left.zapp.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.mivotec.left.R;

/**
 * Static entry point. The loadImgDefault calls go through imageIf and the loadImgDefaultGlide
 * calls go through imageIfGlide. Every overload ends in the five-argument form, with omitted
 * images filled in from the constants.
 */
public class ImageLoad {

    //    图片加载失败图片
    private static final int ERROR_IMG = R.mipmap.common_fingerprint_icon;
    // 图片加载中图片
    private static final int LOAD_IMG = R.mipmap.common_fingerprint_icon;

    // 图片加载工具
    static ImageIf imageIf = new LoadImagePicasso();
    /**
     * Static and shared by all callers, so replacing either field changes loading everywhere.
     */
    static ImageIf imageIfGlide = new LoadImageGlide();
    /**
     * 默认图片加载  使用默认替换图
     * @param context 上下文
     * @param imageView 加载imahe的imageView
     * @param path 图片加载路径
     */
    public static void loadImgDefault(Context context, ImageView imageView, String path){
        loadImgDefault(context, imageView, path,ERROR_IMG,LOAD_IMG);
    }
    /**
     * 默认图片加载  使用默认替换图
     * @param context 上下文
     * @param imageView 加载imahe的imageView
     * @param path 图片加载路径
     * @param loadImg 加载中显示的图片
     */
    public static void loadImgDefault(Context context, ImageView imageView, String path,int loadImg){
        // Here the single int is the loading image. In the four-argument Glide overload it is the
        // error image.
        loadImgDefault(context, imageView, path,ERROR_IMG,loadImg);
    }
    /**
     * 默认图片加载  图片自定义配置
     * @param context 上下文
     * @param imageView 加载imahe的imageView
     * @param path 图片加载路径
     * @param errorImg 加载出错时显示的图片
     * @param loadImg 加载中显示的图片
     */
    public static void loadImgDefault(Context context, ImageView imageView, String path,int errorImg,int loadImg){
        imageIf.loadImageDefault(context, imageView, path,errorImg,loadImg);
    }
    /**
     * 默认图片加载  使用默认替换图
     * @param context 上下文
     * @param imageView 加载imahe的imageView
     * @param path 图片加载路径
     */
    public static void loadImgDefaultGlide(Context context, ImageView imageView, String path){
        loadImgDefaultGlide(context, imageView, path,ERROR_IMG);
    }
    /**
     * 默认图片加载  使用默认替换图
     * @param context 上下文
     * @param imageView 加载imahe的imageView
     * @param path 图片加载路径
     * @param errorImg 加载出错时显示的图片
     */
    public static void loadImgDefaultGlide(Context context, ImageView imageView, String path,int errorImg){
        // Here the single int is the error image. In the four-argument non-Glide overload it is
        // the loading image.
        loadImgDefaultGlide(context, imageView, path,errorImg,LOAD_IMG);
    }
    /**
     * 默认图片加载  图片自定义配置
     * @param context 上下文
     * @param imageView 加载imahe的imageView
     * @param path 图片加载路径
     * @param errorImg 加载出错时显示的图片
     * @param loadImg 加载中显示的图片
     */
    public static void loadImgDefaultGlide(Context context, ImageView imageView, String path,int errorImg,int loadImg){
        imageIfGlide.loadImageDefault(context, imageView, path,errorImg,loadImg);
    }
}
