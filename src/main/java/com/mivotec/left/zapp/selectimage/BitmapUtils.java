/*
 * Reads the activity's display size in pixels from its resources' display metrics, width and
 * height separately.
 */
package com.mivotec.left.zapp.selectimage;

import android.app.Activity;

public class BitmapUtils {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
