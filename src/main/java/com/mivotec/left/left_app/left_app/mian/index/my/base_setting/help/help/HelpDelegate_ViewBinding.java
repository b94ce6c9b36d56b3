/*
 * Wires the four clickable views of the help screen to HelpDelegate's handlers and removes that
 * wiring on unbind. The constructor looks up each view in source by id, keeps it in its own field,
 * and attaches a listener that forwards the click to the matching method. unbind later uses those
 * fields to detach the listeners, so the constructor and unbind must list the same views.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting.help.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class HelpDelegate_ViewBinding implements Unbinder {
  private HelpDelegate target;

  private View view2131755297;

  private View view2131755358;

  private View view2131755357;

  private View view2131755359;

  @UiThread
  public HelpDelegate_ViewBinding(final HelpDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, so a fast double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'feedback'");
    view2131755358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "method 'problem'");
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.problem();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'protocol'");
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice is an error: target is nulled first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
  }
}
