/*
 * Binds an ImageSubmitDelegate to its root view. It fills mGrid and zhuanyemingcheng from required
 * views and attaches debounced click listeners that call shanchuan and onReturn. unbind clears
 * those fields and listeners, and throws if it is called a second time.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class ImageSubmitDelegate_ViewBinding implements Unbinder {
  private ImageSubmitDelegate target;

  /**
   * Both view fields are kept only so that unbind can detach their listeners.
   */
  private View view2131755438;

  private View view2131755297;

  @UiThread
  public ImageSubmitDelegate_ViewBinding(final ImageSubmitDelegate target, View source) {
    this.target = target;

    View view;
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.m_grid, "field 'mGrid'", GridView.class);
    target.zhuanyemingcheng = Utils.findRequiredViewAsType(source, R.id.zhuanye_mingcheng, "field 'zhuanyemingcheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shanchuan, "method 'shanchuan'");
    view2131755438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shanchuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onReturn'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onReturn receives the clicked view, whereas shanchuan takes no argument.
        target.onReturn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSubmitDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any repeated unbind throw.
    this.target = null;

    target.mGrid = null;
    target.zhuanyemingcheng = null;

    view2131755438.setOnClickListener(null);
    view2131755438 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
  }
}
