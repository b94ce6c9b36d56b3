package cn.jpush.android.api;

import android.content.Context;

/**
 * Stands in for the JPush SDK (push notifications), which is not rebuilt here: there is no push
 * service, so it registers nothing and does nothing.
 */
public class JPushInterface {

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
