/*
 * Connects withdrawDelegate's annotated fields and click methods to views in its inflated layout,
 * and unbind reverses it. The constructor assigns the amount input and the available-amount text.
 * For each of the three checkboxes it does one lookup that fills the field and also attaches that
 * box's click method. Back and lijitixian get click listeners only. Each clickable view is kept in
 * a view field so unbind can remove its listener, and unbind may run only once.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class withdrawDelegate_ViewBinding implements Unbinder {
  private withdrawDelegate target;

  private View view2131755297;

  private View view2131755301;

  private View view2131755303;

  private View view2131755302;

  private View view2131755304;

  @UiThread
  public withdrawDelegate_ViewBinding(final withdrawDelegate target, View source) {
    this.target = target;

    View view;
    target.tiixanjine = Utils.findRequiredViewAsType(source, R.id.tixian_jine, "field 'tiixanjine'", EditText.class);
    // One lookup serves both the field and the handler. castView requires the view to be a
    // CheckBox before the field is assigned.
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'setZhifubao'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", CheckBox.class);
    view2131755301 = view;
    // The box toggles itself before this listener runs. setZhifubao then sets the checked state
    // directly, whatever the toggle did.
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
    // This is a plain lookup with no listener, so no view field keeps it.
    target.mKetixianjine = Utils.findRequiredViewAsType(source, R.id.ketixianjine, "field 'mKetixianjine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The submit view. The debouncing listener drops taps that come in before the previous tap is
    // handled.
    view = Utils.findRequiredView(source, R.id.lijitixian, "method 'lijitixian'");
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lijitixian();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    withdrawDelegate target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiixanjine = null;
    target.zhifubao = null;
    target.yinglian = null;
    target.wexing = null;
    target.mKetixianjine = null;

    // Clearing each listener breaks the path from the view to the captured target, and the view
    // reference is dropped after that.
    view2131755301.setOnClickListener(null);
    view2131755301 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
  }
}
