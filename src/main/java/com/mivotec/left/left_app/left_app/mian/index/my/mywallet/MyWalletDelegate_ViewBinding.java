/*
 * Connects MyWalletDelegate to its inflated view. The constructor finds three TextViews and stores
 * them in the delegate's fields. It then sets a debounced click listener on eight views, and each
 * listener calls one handler method of the delegate. unbind nulls the fields and removes every
 * listener. It must run once only, after which the binding holds no references to the delegate or
 * its views.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class MyWalletDelegate_ViewBinding implements Unbinder {
  private MyWalletDelegate target;

  private View view2131755297;

  private View view2131755416;

  private View view2131755422;

  private View view2131755414;

  private View view2131755419;

  private View view2131755420;

  private View view2131755421;

  private View view2131755418;

  @UiThread
  public MyWalletDelegate_ViewBinding(final MyWalletDelegate target, View source) {
    this.target = target;

    View view;
    // The ids tv_Balance, Keshifei and Gongxiangshouyi must exist in delegate_my_wallet with
    // TextView types, or binding throws an exception naming the field.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_Balance, "field 'tv_balance'", TextView.class);
    target.keshifei = Utils.findRequiredViewAsType(source, R.id.Keshifei, "field 'keshifei'", TextView.class);
    target.gonXiangShouYi = Utils.findRequiredViewAsType(source, R.id.Gongxiangshouyi, "field 'gonXiangShouYi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    // DebouncingOnClickListener ignores a click that comes straight after a handled one, which
    // keeps a double tap from starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // img_withdraw opens withdrawal with the lesson fee cached by inintData.
    view = Utils.findRequiredView(source, R.id.img_withdraw, "method 'withdraw'");
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_free, "method 'classFree'");
    view2131755422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classFree();
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_details, "method 'transaction'");
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_management, "method 'accountManagement'");
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountManagement();
      }
    });
    // tv_my_income calls shrardList, which opens SharedrevenueDelegatend.
    view = Utils.findRequiredView(source, R.id.tv_my_income, "method 'shrardList'");
    view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shrardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_welfare, "method 'welfare'");
    view2131755421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welfare();
      }
    });
    // shared_tixian opens withdrawal with the cached share amount.
    view = Utils.findRequiredView(source, R.id.shared_tixian, "method 'shared'");
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shared();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletDelegate target = this.target;
    // Guards against a second unbind. Every field below would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the delegate from updating views after they are released,
    // because inintData's callback writes into them.
    target.tv_balance = null;
    target.keshifei = null;
    target.gonXiangShouYi = null;

    // Removes the listeners in the same order as they were added, then drops each view reference.
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755422.setOnClickListener(null);
    view2131755422 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
  }
}
