package com.mivotec.left.left_app.left_app.Teachingdocumentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.R;

/**
 * Binds the title and the back handler of UserAgreementDelegate. unbind() may run only once.
 */
public class UserAgreementDelegate_ViewBinding implements Unbinder {
  private UserAgreementDelegate target;

  private View view2131230950;

  @UiThread
  public UserAgreementDelegate_ViewBinding(final UserAgreementDelegate target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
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
    UserAgreementDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
