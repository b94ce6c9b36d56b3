package com.mivotec.left.zapp.selectimage.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * ImageIf through Picasso; path is a url or a local file path.
 */
public class LoadImagePicasso implements ImageIf {

    private RequestCreator request(Context context, String path) {
        if (path != null && path.startsWith("/")) {
            return Picasso.with(context).load(new File(path));
        }
        return Picasso.with(context).load(path);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String path) {
        request(context, path).into(imageView);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String path, int errorImg) {
        request(context, path).error(errorImg).into(imageView);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String path, int errorImg, int loadImg) {
        request(context, path).placeholder(loadImg).error(errorImg).into(imageView);
    }
}
