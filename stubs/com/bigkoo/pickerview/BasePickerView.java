// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the bottom dialog shared by
// the option and date pickers, a bar (cancel, title, submit) over the picker's wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context mContext;
    String mTitleText = "";
    String mSubmitText = "确定";
    String mCancelText = "取消";
    int mTitleColor = Color.BLACK;
    int mSubmitColor = Color.BLUE;
    int mCancelColor = Color.BLUE;
    int mTitleBgColor = Color.LTGRAY;
    int mBgColor = Color.WHITE;
    int mDividerColor = Color.LTGRAY;
    int mBackgroundColor = 0x80000000;

    BasePickerView(Context context) {
        this.mContext = context;
    }

    /**
     * The wheels, made anew for each show().
     */
    abstract View createContent(Context context);

    /**
     * Submit was tapped: hand the wheels' choice to the listener.
     */
    abstract void onSubmit(View submit);

    public void show() {
        // The picker is shown in a Dialog pinned to the bottom of the window, whereas
        // Android-PickerView by default adds its view to the activity's decor view and uses a
        // dialog only when asked to.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBgColor);

        final LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(mTitleBgColor);
        final TextView cancel = barText(mCancelText, mCancelColor);
        final TextView title = barText(mTitleText, mTitleColor);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(mSubmitText, mSubmitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        final View divider = new View(mContext);
        divider.setBackgroundColor(mDividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(createContent(mContext));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(v);
            }
        });
        dialog.setContentView(root);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the alpha of mBackgroundColor is used, as the window's dim amount, and its RGB is
        // dropped; Android-PickerView paints the whole colour over the screen behind the picker.
        window.setDimAmount(Color.alpha(mBackgroundColor) / 255f);
        dialog.show();
    }

    private TextView barText(String text, int color) {
        final TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(32, 24, 32, 24);
        return view;
    }
}
