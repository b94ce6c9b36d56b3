/*
 * Supplies a fresh holder for each banner page; the holder builds a center-cropped ImageView once,
 * and Glide fills it whenever the page is bound.
 */
package com.mivotec.left.zapp.ui.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * Banner pages for image addresses: each page is an image loaded from its url.
 */
public class MainHolderCreator implements CBViewHolderCreator<String> {

    @Override
    public Holder<String> createHolder() {
        return new ImageHolder();
    }

    private static class ImageHolder implements Holder<String> {

        /**
         * Set by createView; UpdateUI loads into this view, so createView must have run first on
         * this holder.
         */
        private ImageView mImageView = null;

        @Override
        public View createView(Context context) {
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Glide loads asynchronously and ties the request to the context's lifecycle.
            Glide.with(context).load(data).into(mImageView);
        }
    }
}
