package io.rong.imkit.utils;

import android.content.Context;

/**
 * Stands in for Rong IMKit's SystemUtils: the name of the process this code runs in (the app has
 * one process, under the name its manifest gives).
 */
public class SystemUtils {

    public static String getCurProcessName(Context context) {
        return context.getApplicationInfo().processName;
    }
}
