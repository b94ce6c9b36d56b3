/*
 * Loads a local image file into an ImageView through Picasso, resized to the given size and
 * center-cropped, with optional halving of tall targets.
 */
package com.mivotec.left.zapp.selectimage;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoUtils {

    public static void picasso(Activity activity, String compressPath, int width, int hight, ImageView imageView) {
        picasso(activity, compressPath, width, hight, imageView, false);
    }

    // isZoom 为 true 且高度大于 2160 时宽高减半
    public static void picasso(Activity activity, String compressPath, int width, int hight, ImageView imageView, boolean isZoom) {

        Log.e("picasso--->原图：", "width=" + width + ",,height=" + hight);
        // A zero width or height becomes 300 before resizing.
        if (width == 0) {
            width = 300;
        }
        if (hight == 0) {
            hight = 300;
        }
        // For example 3000×4000 with isZoom gives 1500×2000; integer division drops odd
        // remainders.
        if (isZoom && hight > 2160) {
            hight /= 2;
            width /= 2;
            Log.e("picasso--->压缩：", "width=" + width + ",,height=" + hight);
        }
        Picasso.with(activity).load(new File(compressPath)).resize(width, hight).centerCrop().into(imageView);
    }


}
