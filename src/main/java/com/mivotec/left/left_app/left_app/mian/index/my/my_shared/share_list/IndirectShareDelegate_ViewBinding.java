/*
 * Puts the RecyclerView found in the root view into IndirectShareDelegate.recyclerView and nulls
 * it again in unbind(). A missing id, or a view there that is not a RecyclerView, makes the
 * constructor throw, so it must receive the inflated layout.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvania.free.jiaoyuxue.R;

/**
 * Binds the list of IndirectShareDelegate. unbind() may run only once.
 */
public class IndirectShareDelegate_ViewBinding implements Unbinder {
  private IndirectShareDelegate target;

  @UiThread
  public IndirectShareDelegate_ViewBinding(IndirectShareDelegate target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.progress_name, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before the field is nulled, so a repeated call
    // throws rather than running twice.
    IndirectShareDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
