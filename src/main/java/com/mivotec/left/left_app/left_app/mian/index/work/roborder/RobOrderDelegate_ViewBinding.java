/*
 * Binds five views of a RobOrderDelegate layout into that delegate's fields and clears them again.
 * The constructor looks up each view by id in the source view and casts it to the field's type,
 * and unbind nulls the same fields. unbind works once per binding: the first call drops the target
 * reference, so a second call throws.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.roborder;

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

public class RobOrderDelegate_ViewBinding implements Unbinder {
  private RobOrderDelegate target;

  @UiThread
  public RobOrderDelegate_ViewBinding(RobOrderDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source layout or the view has
    // another type, and the quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
    target.copleteButtong = Utils.findRequiredViewAsType(source, R.id.copleteButton, "field 'copleteButtong'", ImageView.class);
    target.copletetext = Utils.findRequiredViewAsType(source, R.id.copletetext, "field 'copletetext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobOrderDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_bg = null;
    target.copleteButtong = null;
    target.copletetext = null;
  }
}
