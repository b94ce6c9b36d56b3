/*
 * A full-screen dialog with a transparent window background that inflates dialog_teacher. It looks
 * up three LinearLayout rows and a bg view, and dismisses itself when bg is tapped.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.ui.dialog.MyPhoneDiaLog;

public class TeacherDiaLog extends MyPhoneDiaLog {


    LeftDelegate delegate;

    /**
     * These are assigned in initView after setContentView and stay null until onCreate has run.
     */
    LinearLayout ll_full_time;
    LinearLayout ll_free;
    LinearLayout ll_University_student;

    View bg;


    public TeacherDiaLog(Context context, LeftDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    /**
     * initView has to follow setContentView, because findViewById searches the layout that was
     * just inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teacher);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        initView();

    }

    private void initView() {
        bg = findViewById(R.id.bg);
        ll_full_time = findViewById(R.id.ll_full_time);
        ll_free = findViewById(R.id.ll_free);
        ll_University_student = findViewById(R.id.ll_University_student);

        // Tapping bg dismisses the dialog and notifies no caller.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherDiaLog.this.dismiss();
            }
        });
    }


}
