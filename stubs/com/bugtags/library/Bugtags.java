package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Stands in for the Bugtags SDK (bug reporting), which is not rebuilt here: it records nothing and
 * does nothing.
 */
public class Bugtags {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
