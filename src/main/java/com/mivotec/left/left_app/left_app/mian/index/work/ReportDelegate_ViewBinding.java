/*
 * Ties ReportDelegate's two clickable views, img_back and tijiao, to its back and tijiao methods.
 * The constructor finds each view in the given root, and findRequiredView fails at once if the
 * layout lacks either id. unbind reverses this and may be called only once.
 */
package com.mivotec.left.left_app.left_app.mian.index.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class ReportDelegate_ViewBinding implements Unbinder {
    private ReportDelegate target;

    /**
     * The views are kept here so unbind can remove their listeners; they are not exposed to the
     * target.
     */
    private View view2131755297;
    private View view2131755348;

    @UiThread
    public ReportDelegate_ViewBinding(final ReportDelegate target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        view2131755297 = view;
        // ButterKnife's debouncing listener ignores taps that come in while an earlier click is
        // still being handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tijiao, "method 'tijiao'");
        view2131755348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tijiao();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131755297.setOnClickListener(null);
        view2131755297 = null;
        view2131755348.setOnClickListener(null);
        view2131755348 = null;
    }
}
