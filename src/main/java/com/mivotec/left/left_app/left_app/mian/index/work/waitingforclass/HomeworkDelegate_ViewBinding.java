/*
 * Connects HomeworkDelegate to its inflated layout. The constructor finds each required view by
 * id, stores it in the delegate's fields, and attaches debounced click listeners that call tijiao
 * and onReturn. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class HomeworkDelegate_ViewBinding implements Unbinder {
  private HomeworkDelegate target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View view2131755463;

  private View view2131755297;

  @UiThread
  public HomeworkDelegate_ViewBinding(HomeworkDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout lacking any of these views fails at bind time.
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.m_grid, "field 'mGrid'", GridView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'editText'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.mzongnimber = Utils.findRequiredViewAsType(source, R.id.zongnumber, "field 'mzongnimber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "method 'tijiao'");
    view2131755463 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a handled one, so a
    // rapid double tap does not call tijiao twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tijiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onReturn'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDelegate target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrid = null;
    target.editText = null;
    target.title = null;
    target.number = null;
    target.mzongnimber = null;

    // Listeners are detached before the view references are dropped.
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
  }
}
