/*
 * Connects AcceptOrderSetupDelegate to its inflated layout. The constructor looks up each required
 * view and assigns the planning TextView and the grade-subject RecyclerView to the target's
 * fields. It also attaches debouncing click listeners that call the matching handler methods. Each
 * clicked view is kept in a field so that unbind can detach its listener; unbind clears the target
 * and all of these fields and may run only once.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class AcceptOrderSetupDelegate_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and used there to detect a second call.
     */
    private AcceptOrderSetupDelegate target;

    /**
     * Each of these fields holds one clicked view so that unbind can remove its listener and drop
     * the reference.
     */
    private View view2131755471;
    private View view2131755468;
    private View view2131755297;
    private View view2131755472;
    private View view2131755469;
    private View view2131755473;
    private View view2131755474;

    @UiThread
    public AcceptOrderSetupDelegate_ViewBinding(final AcceptOrderSetupDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is missing from the
        // layout, so renaming a layout id breaks binding at this line.
        view = Utils.findRequiredView(source, R.id.tv_planning_time, "field 'planning' and method 'planning'");
        // tv_planning_time is both a bound field and a click target, so a single lookup serves
        // both.
        target.planning = Utils.castView(view, R.id.tv_planning_time, "field 'planning'", TextView.class);
        view2131755471 = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.planning();
            }
        });
        // The RecyclerView is bound by type and gets no listener, so no view field is kept for it.
        target.mGradeandsuject = Utils.findRequiredViewAsType(source, R.id.gradeandsuject, "field 'mGradeandsuject'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'fuwuzhunce'");
        view2131755468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fuwuzhunce();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'bace'");
        view2131755297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bace();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teaching_methods, "method 'teachinMethods'");
        view2131755472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.teachinMethods();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grade_subject, "method 'gradeSubject'");
        view2131755469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gradeSubject();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_planning_distance, "method 'planningDistance'");
        view2131755473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.planningDistance();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommended_teacher, "method 'recommendedTeacher'");
        view2131755474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recommendedTeacher();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcceptOrderSetupDelegate target = this.target;
        // A second unbind throws here rather than running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so any later unbind call is caught by the check above.
        this.target = null;

        // Clearing the target's fields stops the delegate from holding views after unbind.
        target.planning = null;
        target.mGradeandsuject = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the released delegate.
        view2131755471.setOnClickListener(null);
        view2131755471 = null;
        view2131755468.setOnClickListener(null);
        view2131755468 = null;
        view2131755297.setOnClickListener(null);
        view2131755297 = null;
        view2131755472.setOnClickListener(null);
        view2131755472 = null;
        view2131755469.setOnClickListener(null);
        view2131755469 = null;
        view2131755473.setOnClickListener(null);
        view2131755473 = null;
        view2131755474.setOnClickListener(null);
        view2131755474 = null;
    }
}
