package com.mivotec.left.zapp.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * ImageIf through Glide; path is a url or a local file path.
 */
public class LoadImageGlide implements ImageIf {

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String path, int errorImg) {
        Glide.with(context).load(path).apply(new RequestOptions().error(errorImg)).into(imageView);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String path, int errorImg, int loadImg) {
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(loadImg).error(errorImg)).into(imageView);
    }
}
