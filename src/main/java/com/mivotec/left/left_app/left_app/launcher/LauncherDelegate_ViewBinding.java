/*
 * Links LauncherDelegate's mTvtimer field to the tv_launcher_timer view of the given layout, and
 * clears that link again on unbind.
 */
package com.mivotec.left.left_app.left_app.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class LauncherDelegate_ViewBinding implements Unbinder {
  private LauncherDelegate target;

  @UiThread
  public LauncherDelegate_ViewBinding(LauncherDelegate target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an AppCompatTextView.
    target.mTvtimer = Utils.findRequiredViewAsType(source, R.id.tv_launcher_timer, "field 'mTvtimer'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherDelegate target = this.target;
    // target is cleared before the field, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtimer = null;
  }
}
