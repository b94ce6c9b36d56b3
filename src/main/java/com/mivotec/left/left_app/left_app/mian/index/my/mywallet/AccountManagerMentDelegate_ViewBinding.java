/*
 * Connects AccountManagerMentDelegate to its inflated view. The constructor finds five widgets by
 * id and stores them in the delegate's fields, then attaches debounced click listeners that call
 * back() and save(). unbind reverses every step, and it may run only once per instance.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class AccountManagerMentDelegate_ViewBinding implements Unbinder {
  private AccountManagerMentDelegate target;

  /**
   * Both viewNNN fields keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131755297;

  private View view2131755319;

  @UiThread
  public AccountManagerMentDelegate_ViewBinding(final AccountManagerMentDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field in the given description
    // when the id is missing or has another type.
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.mZhifubaozhanghu = Utils.findRequiredViewAsType(source, R.id.zhifubaozhanghu, "field 'mZhifubaozhanghu'", EditText.class);
    target.mWeixingzhanghu = Utils.findRequiredViewAsType(source, R.id.weixingzhanghu, "field 'mWeixingzhanghu'", EditText.class);
    // The mYinlianzhanghu field is bound to id yilianzhuan. The field name and the id differ, so a
    // change to either one must update this line.
    target.mYinlianzhanghu = Utils.findRequiredViewAsType(source, R.id.yilianzhuan, "field 'mYinlianzhanghu'", EditText.class);
    target.CardName = Utils.findRequiredViewAsType(source, R.id.cardname, "field 'CardName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after one it has already
    // handled, so save is not posted twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    view2131755319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerMentDelegate target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tishi = null;
    target.mZhifubaozhanghu = null;
    target.mWeixingzhanghu = null;
    target.mYinlianzhanghu = null;
    target.CardName = null;

    // Detaching the listeners stops them from calling into a delegate whose views were cleared.
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755319.setOnClickListener(null);
    view2131755319 = null;
  }
}
