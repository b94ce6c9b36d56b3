package com.mivotec.left.left_app.left_app.Teachingdocumentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

/**
 * Binds textView and the back handler of JiaoYuXueDelegate. unbind() may run only once.
 */
public class JiaoYuXueDelegate_ViewBinding implements Unbinder {
  private JiaoYuXueDelegate target;

  private View view2131230950;

  @UiThread
  public JiaoYuXueDelegate_ViewBinding(final JiaoYuXueDelegate target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_base_message, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoYuXueDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
