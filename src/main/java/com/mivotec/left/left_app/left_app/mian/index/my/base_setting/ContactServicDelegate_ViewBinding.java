/*
 * Wires ContactServicDelegate's back icon, email row and phone row to back(), email() and phone().
 * Each view is kept so unbind() can later remove its listener. The delegate has no bound view
 * fields, so unbind() only clears the target and the three listeners.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class ContactServicDelegate_ViewBinding implements Unbinder {
  private ContactServicDelegate target;

  private View view2131755297;

  private View view2131755397;

  private View view2131755398;

  @UiThread
  public ContactServicDelegate_ViewBinding(final ContactServicDelegate target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the method if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    // Debounced listener, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'email'");
    view2131755397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'phone'");
    view2131755398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind(); target is cleared before the views, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
    view2131755398.setOnClickListener(null);
    view2131755398 = null;
  }
}
