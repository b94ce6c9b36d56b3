/*
 * ButterKnife binding for GradeSubjectDelegate: the constructor looks up both grids and the back
 * and submit views, assigns the grids to the target's fields, and sends clicks to back and tijiao
 * through debouncing listeners. unbind clears those fields and listeners and throws if it is
 * called a second time.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class GradeSubjectDelegate_ViewBinding implements Unbinder {
  private GradeSubjectDelegate target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131755297;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view2131755348;

  @UiThread
  public GradeSubjectDelegate_ViewBinding(final GradeSubjectDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the view or the view has another type.
    target.recyc_righst_one = Utils.findRequiredViewAsType(source, R.id.recyc_righst_one, "field 'recyc_righst_one'", RecyclerView.class);
    target.recyc_righst_two = Utils.findRequiredViewAsType(source, R.id.recyc_righst_two, "field 'recyc_righst_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'tijiao'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tijiao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeSubjectDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind hit the exception above.
    this.target = null;

    target.recyc_righst_one = null;
    target.recyc_righst_two = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
  }
}
