/*
 * Base for dialogs that show themselves as soon as they are built. The constructor calls show(),
 * which creates the dialog and runs inite(). inite() inflates the layout, sizes the window and
 * hands a Holder to the subclass's convert(). Subclasses fill in views through Holder, and
 * convert's return value decides whether a tap on the root view closes the dialog.
 */
package com.mivotec.left.zapp.selectimage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivotec.left.R;

public abstract class BaseDialogUtils extends Dialog {

    //Activity 上下文，
    private Activity mActivity;

    //dialog 布局文件layoutID
    private int mLayoutId;

    //dialog 展开的占屏幕比例
    private float mRatio = 1.0f;

    //dialog 布局文件总view
    private View mView;

    public BaseDialogUtils(Activity activity, int layoutId) {
        this(activity, layoutId, 1.0f);
    }

    public BaseDialogUtils(Activity activity, int layoutId, float ratio) {
        super(activity, R.style.UIAlertViewStyle);
        mRatio = ratio;
        mActivity = activity;
        mLayoutId = layoutId;
        // Showing here means onCreate, and so convert(), runs inside this constructor, before any
        // subclass constructor body or field initializer has run.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mView = inflater.inflate(mLayoutId, null);

        setContentView(mView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mActivity.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Only the width is changed; for example a 1080-pixel-wide screen with ratio 0.8 gives an
        // 864-pixel window.
        lp.width = (int) (d.widthPixels * mRatio); // 宽度为屏幕宽度乘以比例
        setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);

        // A true result makes a click anywhere on the inflated root dismiss the dialog.
        if (convert(new Holder())) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract boolean convert(Holder holder);

    /**
     * 获取 dialog 布局文件 控件
     */
    public class Holder {
        public <T extends View> T getView(int viewId) {
            // The cast is unchecked, so the caller's target type must match the view's real class.
            return (T) mView.findViewById(viewId);
        }

        public TextView setText(int viewId, String str) {
            TextView textView = getView(viewId);
            textView.setText(str);
            return textView;
        }
    }
}
