/*
 * Shows a two-button hint and passes taps to the caller's listeners. The setters only store texts
 * and listeners in fields. onCreate inflates dialog_left_hint and wires the buttons, and each
 * onStart copies the stored texts into the views, so a setter called while the dialog is showing
 * takes effect at its next start. A tap never dismisses the dialog by itself: the listener has to
 * call dismiss.
 */
package com.mivotec.left.zapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivotec.left.R;

/**
 * A hint with a title, a message and two buttons. The texts and listeners are set before show();
 * a button whose label was never set stays hidden.
 */
public class MyLeftHintDiaLog extends Dialog {

    private TextView mTitle;
    private TextView mMessage;
    private TextView mYes;
    private TextView mNo;

    private String mTitleText;
    private String mMessageText;
    private String mYesText;
    private String mNoText;
    /**
     * Either listener may stay null; a button that has a label but no listener then does nothing
     * when tapped.
     */
    private onYesOnclickListener mYesOnclickListener;
    private onNoOnclickListener mNoOnclickListener;

    public MyLeftHintDiaLog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.mTitleText = title;
    }

    public void setMessage(String message) {
        this.mMessageText = message;
    }

    public void setYesOnclickListener(String label, onYesOnclickListener listener) {
        this.mYesText = label;
        this.mYesOnclickListener = listener;
    }

    public void setNoOnclickListener(String label, onNoOnclickListener listener) {
        this.mNoText = label;
        this.mNoOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_left_hint);
        mTitle = findViewById(R.id.tv_hint_title);
        mMessage = findViewById(R.id.tv_hint_message);
        mYes = findViewById(R.id.tv_hint_yes);
        mNo = findViewById(R.id.tv_hint_no);
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onYesClick();
                }
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoOnclickListener != null) {
                    mNoOnclickListener.onNoClick();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Title and message follow the same rule as the buttons: a null text hides its view.
        show(mTitle, mTitleText);
        show(mMessage, mMessageText);
        show(mYes, mYesText);
        show(mNo, mNoText);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // An empty string still shows the view; only null hides it.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
