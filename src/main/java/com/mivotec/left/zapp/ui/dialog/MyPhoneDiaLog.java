package com.mivotec.left.zapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the app's full-screen dialogs: no title bar; subclasses set their own content and window.
 */
public class MyPhoneDiaLog extends Dialog {

    public MyPhoneDiaLog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
