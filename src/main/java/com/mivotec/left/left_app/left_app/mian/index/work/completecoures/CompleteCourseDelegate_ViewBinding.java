/*
 * Binds the five view fields of CompleteCourseDelegate from its root view and clears them again.
 * The constructor looks up each id and casts the view to the field's type, and unbind nulls the
 * same fields and may run only once per binding.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteCourseDelegate_ViewBinding implements Unbinder {
    private CompleteCourseDelegate target;

    @UiThread
    public CompleteCourseDelegate_ViewBinding(CompleteCourseDelegate target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView
                .class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
        target.copleteButtong = Utils.findRequiredViewAsType(source, R.id.copleteButton, "field 'copleteButtong'",
                ImageView.class);
        target.copletetext = Utils.findRequiredViewAsType(source, R.id.copletetext, "field 'copletetext'", TextView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can be cleared after the binding has dropped its own
        // reference.
        CompleteCourseDelegate target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_bg = null;
        target.copleteButtong = null;
        target.copletetext = null;
    }
}
