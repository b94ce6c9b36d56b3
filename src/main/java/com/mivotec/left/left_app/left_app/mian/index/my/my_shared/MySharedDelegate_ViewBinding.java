/*
 * Connects the invite screen's share, back and shared-list views to MySharedDelegate's handlers,
 * keeping each view in a field so that unbind can detach the same three listeners it attached.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.my_shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class MySharedDelegate_ViewBinding implements Unbinder {
  private MySharedDelegate target;

  private View view2131755411;

  private View view2131755297;

  private View view2131755409;

  @UiThread
  public MySharedDelegate_ViewBinding(final MySharedDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source and names the method in the message; the
    // listeners are debounced, so a fast double tap fires only once.
    view = Utils.findRequiredView(source, R.id.btn_shrae, "method 'shread_btn'");
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shread_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharead, "method 'shareadList'");
    view2131755409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareadList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null; the listeners are then cleared so the
    // views no longer call into the screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
  }
}
