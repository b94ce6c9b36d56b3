/*
 * Keeps the title, message and button text in fields and copies them onto the views through
 * initData(), which every setter calls and onCreate calls last. initData() does nothing until
 * onCreate has found the views, so text set before show() is applied when the dialog is created,
 * and text set afterwards appears at once. The button only calls the registered listener; this
 * code never dismisses the dialog.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivotec.left.left_app.R;

/**
 * A notice with a title, a text and one button. The setters work before and after show().
 */
public class TextDialog extends Dialog {

    private TextView mTitle;
    private TextView mMessage;
    private Button mYes;
    private String mTitleStr;
    private String mMessageStr;
    private String mYesStr;
    private onYesOnclickListener mYesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public TextDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        mTitle = findViewById(R.id.text_dialog_title);
        mMessage = findViewById(R.id.text_dialog_message);
        mYes = findViewById(R.id.text_dialog_yes);
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onYesClick();
                }
            }
        });
        initData();
    }

    /**
     * mYes stands for all three views, since onCreate finds them together.
     */
    private void initData() {
        if (mYes == null) {
            return;
        }
        // A null string leaves the text from the dialog_text layout unchanged.
        if (mTitleStr != null) {
            mTitle.setText(mTitleStr);
        }
        if (mMessageStr != null) {
            mMessage.setText(mMessageStr);
        }
        if (mYesStr != null) {
            mYes.setText(mYesStr);
        }
    }

    /**
     * This is an overload for String, not an override, so a CharSequence that is not a String goes
     * to Dialog.setTitle instead.
     */
    public void setTitle(String title) {
        mTitleStr = title;
        initData();
    }

    public void setMessage(String message) {
        mMessageStr = message;
        initData();
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        mYesStr = str;
        mYesOnclickListener = listener;
        initData();
    }
}
