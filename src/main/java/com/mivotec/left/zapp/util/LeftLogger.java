/*
 * Forwards error-level messages to Android's log under the given tag.
 */
package com.mivotec.left.zapp.util;

import android.util.Log;

public final class LeftLogger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
