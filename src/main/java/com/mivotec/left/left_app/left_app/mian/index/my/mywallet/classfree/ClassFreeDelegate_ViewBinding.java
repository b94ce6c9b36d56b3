/*
 * Connects ClassFreeDelegate to its view tree. The constructor looks up the list and balance views
 * and assigns them to the delegate's fields. It also attaches debounced click listeners to the
 * back and withdraw buttons, which call back and shengqingtixian. unbind reverses all of this and
 * may be called only once.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet.classfree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class ClassFreeDelegate_ViewBinding implements Unbinder {
  private ClassFreeDelegate target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131755297;

  /**
   * Kept so unbind can detach the withdraw button's listener.
   */
  private View view2131755344;

  @UiThread
  public ClassFreeDelegate_ViewBinding(final ClassFreeDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.keshifeiyue = Utils.findRequiredViewAsType(source, R.id.keshifeiyue, "field 'keshifeiyue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengqingtixian, "method 'shengqingtixian'");
    view2131755344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shengqingtixian();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFreeDelegate target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.keshifeiyue = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
  }
}
