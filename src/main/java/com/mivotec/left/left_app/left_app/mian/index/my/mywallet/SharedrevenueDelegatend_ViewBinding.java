/*
 * Connects views in an inflated layout to eight TextView fields of a SharedrevenueDelegatend and
 * routes taps on two views to its back and tianxian_btn methods. unbind undoes all of this. The
 * constructor has to run on the UI thread after source holds the layout, since each required
 * lookup throws when its id is missing. The two clickable views are kept in fields so that unbind
 * can detach their listeners. unbind may run once.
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

public class SharedrevenueDelegatend_ViewBinding implements Unbinder {
  private SharedrevenueDelegatend target;

  /**
   * Holds the back view. The target has no field for it, so unbind could not reach its listener
   * without this reference.
   */
  private View view2131755297;

  private View view2131755344;

  @UiThread
  public SharedrevenueDelegatend_ViewBinding(final SharedrevenueDelegatend target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present in source and the view found there to be a
    // TextView before the field is assigned.
    target.mZhijieGongXiang = Utils.findRequiredViewAsType(source, R.id.zhijiegongxiang, "field 'mZhijieGongXiang'", TextView.class);
    target.mGongxiangshouyi = Utils.findRequiredViewAsType(source, R.id.Gongxiangshouyi, "field 'mGongxiangshouyi'", TextView.class);
    target.mjinriGongxiangshouyi = Utils.findRequiredViewAsType(source, R.id.jinriGongxiangshouyi, "field 'mjinriGongxiangshouyi'", TextView.class);
    target.mJinriGOngXiangkeshi = Utils.findRequiredViewAsType(source, R.id.jinrigongxiangkeshi, "field 'mJinriGOngXiangkeshi'", TextView.class);
    target.gongxiangzongshouyi = Utils.findRequiredViewAsType(source, R.id.gongxiangzongshouyi, "field 'gongxiangzongshouyi'", TextView.class);
    target.yitixian = Utils.findRequiredViewAsType(source, R.id.yitixian, "field 'yitixian'", TextView.class);
    target.daitixian = Utils.findRequiredViewAsType(source, R.id.daitixian, "field 'daitixian'", TextView.class);
    target.gongxiangkeshi = Utils.findRequiredViewAsType(source, R.id.gongxiangkeshi, "field 'gongxiangkeshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengqingtixian, "method 'tianxian_btn'");
    view2131755344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tianxian_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedrevenueDelegatend target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // of an object that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhijieGongXiang = null;
    target.mGongxiangshouyi = null;
    target.mjinriGongxiangshouyi = null;
    target.mJinriGOngXiangkeshi = null;
    target.gongxiangzongshouyi = null;
    target.yitixian = null;
    target.daitixian = null;
    target.gongxiangkeshi = null;

    // The anonymous listeners capture target. Clearing them keeps the views from holding the
    // delegate after it is unbound.
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
  }
}
