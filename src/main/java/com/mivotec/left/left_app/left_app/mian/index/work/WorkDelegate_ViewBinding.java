/*
 * Fills WorkDelegate's tabLayout, mPager and schedule fields from its root view and attaches click
 * handlers for the schedule and order-taking views. Each lookup fails at once if its id is absent,
 * and those fields must be set before initData uses them. unbind clears the fields and listeners
 * and may run only once.
 */
package com.mivotec.left.left_app.left_app.mian.index.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class WorkDelegate_ViewBinding implements Unbinder {
    private WorkDelegate target;

    private View view2131755464;
    private View view2131755465;

    @UiThread
    public WorkDelegate_ViewBinding(final WorkDelegate target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.work_tablayout, "field 'tabLayout'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.work_viewpager, "field 'mPager'", ViewPager.class);
        // tv_schedule is bound both as the schedule field and as the click target, and castView
        // checks that it really is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'schedule' and method 'onClickSchedule'");
        target.schedule = Utils.castView(view, R.id.tv_schedule, "field 'schedule'", TextView.class);
        view2131755464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSchedule();
            }
        });
        // tv_roborder gets only a click binding; WorkDelegate keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_roborder, "method 'onClickorder'");
        view2131755465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickorder();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local so its fields can still be nulled after this.target is
        // cleared; a second unbind throws.
        WorkDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so code in WorkDelegate that runs after its view is
        // destroyed must not touch them.
        target.tabLayout = null;
        target.mPager = null;
        target.schedule = null;

        view2131755464.setOnClickListener(null);
        view2131755464 = null;
        view2131755465.setOnClickListener(null);
        view2131755465 = null;
    }
}
