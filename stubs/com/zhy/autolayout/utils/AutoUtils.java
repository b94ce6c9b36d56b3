// Stands in for AutoLayout (com.zhy.autolayout), not served. auto() is a no-op here: views keep the
// sizes their layouts give in dp, with no scaling to a design screen size.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }
}
