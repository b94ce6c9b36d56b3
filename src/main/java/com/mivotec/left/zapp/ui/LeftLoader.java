package com.mivotec.left.zapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * The waiting dialog shown while a request runs: a spinner in a plain dialog. stopLoading closes
 * every open one, and does nothing when none is open.
 */
public class LeftLoader {

    private static final ArrayList<Dialog> LOADERS = new ArrayList<>();

    public static void showLoading(Context context, LoaderStyle style) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
        LOADERS.clear();
    }
}
