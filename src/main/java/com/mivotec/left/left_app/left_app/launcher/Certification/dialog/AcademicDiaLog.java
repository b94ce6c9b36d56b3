/*
 * A full-screen dialog with three tappable images, three text labels, a description label and a
 * close image. The caller supplies its texts and click callbacks before showing it. The setters
 * only store values in fields. onCreate inflates the layout, initView looks up the views, initData
 * copies any stored non-null texts into them, and initEvent wires taps to the stored callbacks.
 * initData runs only inside onCreate, so texts set after the first show do not reach the labels,
 * while callbacks are read at tap time and can still change. Tapping the bg view dismisses the
 * dialog.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.ui.dialog.MyPhoneDiaLog;

public class AcademicDiaLog extends MyPhoneDiaLog {

    //引入当前actvity的decelegate
    LeftDelegate delegate;


    public AcademicDiaLog(Context context, LeftDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    ImageView dialog_up;//关闭
    ImageView dialog_imag_1;//父母
    ImageView dialog_imag_2;//全职
    ImageView dialog_imag_3;//自由

    View bg;

    String text1;
    String text2;
    String text3;
    String miaoshuText;

    TextView miaoshu;
    TextView dialog_text1;
    TextView dialog_text2;
    TextView dialog_text3;


    /**
     * A null text keeps any earlier text, but the callback is always replaced, so passing a null
     * callback clears the handler for dialog_imag_1.
     */
    public void setText1(String text, onText1 onText1) {
        if (text != null) {
            this.text1 = text;
        }
        this.onText1 = onText1;
    }

    public void setText2(String text, onText2 onText2) {
        if (text != null) {
            this.text2 = text;
        }
        this.onText2 = onText2;
    }

    public void setText3(String text, onText3 onText3) {
        if (text != null) {
            this.text3 = text;
        }
        this.onText3 = onText3;
    }

    /**
     * Null is ignored and the previous description is kept; the text appears only if it is set
     * before onCreate runs.
     */
    public void setMiaoshu(String text) {
        if (text != null) {
            this.miaoshuText = text;
        }
    }

    /**
     * Each callback may be null; every tap handler checks for null before calling it.
     */
    onText1 onText1;
    onText2 onText2;
    onText3 onText3;

    onUp onUp;


    /**
     * The callback receives the tapped image view itself, here dialog_imag_1.
     */
    public interface onText1 {
        void onText1Click(ImageView imageView);
    }

    public interface onText2 {
        void onText2Click(ImageView imageView);
    }


    public interface onText3 {
        void onText3Click(ImageView imageView);
    }


    public interface onUp {
        void onupClick();
    }


    /**
     * This callback is read when dialog_up is tapped; that tap does not dismiss the dialog, so
     * closing is left to the callback.
     */
    public void setOnup(onUp onUp) {
        this.onUp = onUp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_certification);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);


        initView();
        initData();
        initEvent();

    }

    private void initView() {
        bg = findViewById(R.id.bg);
        dialog_up = findViewById(R.id.dialog_up);
        dialog_imag_1 = findViewById(R.id.dialog_imag_1);
        dialog_imag_2 = findViewById(R.id.dialog_imag_2);
        dialog_imag_3 = findViewById(R.id.dialog_imag_3);

        dialog_text1 = findViewById(R.id.dialog_text1);
        dialog_text2 = findViewById(R.id.dialog_text2);
        dialog_text3 = findViewById(R.id.dialog_text3);

        miaoshu = findViewById(R.id.miaoshu);
    }

    /**
     * Only non-null texts are applied, so a label keeps its layout text when its setter was never
     * called or received null.
     */
    private void initData() {

        if (text1 != null) {
            dialog_text1.setText(text1);
        }
        if (text2 != null) {
            dialog_text2.setText(text2);
        }
        if (text3 != null) {
            dialog_text3.setText(text3);
        }
        if (miaoshuText != null) {
            miaoshu.setText(miaoshuText);
        }

    }


    /**
     * Each handler looks up its callback field at tap time, not when it is registered.
     */
    private void initEvent() {

        dialog_imag_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onText1 != null)
                    onText1.onText1Click(dialog_imag_1);
            }
        });
        dialog_imag_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onText2 != null)
                    onText2.onText2Click(dialog_imag_2);
            }
        });
        dialog_imag_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onText3 != null)
                    onText3.onText3Click(dialog_imag_3);
            }
        });
        dialog_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUp != null)
                    onUp.onupClick();

            }
        });
        // Tapping bg closes the dialog without calling onUp.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcademicDiaLog.this.dismiss();
            }
        });

    }


}
