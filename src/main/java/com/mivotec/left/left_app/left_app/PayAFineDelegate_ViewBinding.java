/*
 * Binds PayAFineDelegate's views and click handlers from a root view, and undoes that in unbind.
 * The constructor writes fajing and the three CheckBoxes into the target's fields. It attaches
 * debouncing click listeners that call setZhifubao, setYinglian, setWexing and Frstpay. Each view
 * that gets a listener is kept in a field so unbind can detach it.
 */
package com.mivotec.left.left_app.left_app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class PayAFineDelegate_ViewBinding implements Unbinder {
  private PayAFineDelegate target;

  /**
   * Views that received listeners, kept only so unbind can clear them.
   */
  private View view2131755301;

  private View view2131755303;

  private View view2131755302;

  private View view2131755304;

  @UiThread
  public PayAFineDelegate_ViewBinding(final PayAFineDelegate target, View source) {
    this.target = target;

    View view;
    target.fajing = Utils.findRequiredViewAsType(source, R.id.fajing, "field 'fajing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'setZhifubao'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", CheckBox.class);
    view2131755301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setZhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinglian, "field 'yinglian' and method 'setYinglian'");
    target.yinglian = Utils.castView(view, R.id.yinglian, "field 'yinglian'", CheckBox.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setYinglian();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixng, "field 'wexing' and method 'setWexing'");
    target.wexing = Utils.castView(view, R.id.weixng, "field 'wexing'", CheckBox.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWexing();
      }
    });
    // lijitixian only gets a listener and no field, because the delegate has no field bound to it.
    view = Utils.findRequiredView(source, R.id.lijitixian, "method 'Frstpay'");
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Frstpay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAFineDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fajing = null;
    target.zhifubao = null;
    target.yinglian = null;
    target.wexing = null;

    view2131755301.setOnClickListener(null);
    view2131755301 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
  }
}
