/*
 * Connects the view fields of WaitingForClassDelegate to views found by id under the given root,
 * and clears them again on unbind. The constructor fills all five fields; unbind sets them to null
 * and refuses a second call.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass;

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

public class WaitingForClassDelegate_ViewBinding implements Unbinder {
  private WaitingForClassDelegate target;

  @UiThread
  public WaitingForClassDelegate_ViewBinding(WaitingForClassDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
    target.copleteButtong = Utils.findRequiredViewAsType(source, R.id.copleteButton, "field 'copleteButtong'", ImageView.class);
    target.copletetext = Utils.findRequiredViewAsType(source, R.id.copletetext, "field 'copletetext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingForClassDelegate target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_bg = null;
    target.copleteButtong = null;
    target.copletetext = null;
  }
}
