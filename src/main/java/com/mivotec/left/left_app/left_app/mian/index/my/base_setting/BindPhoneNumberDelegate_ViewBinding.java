/*
 * Connects BindPhoneNumberDelegate to its layout. The constructor looks up the two input fields
 * and the send button and stores them in the delegate. It routes clicks on the send button, back
 * icon and finish button to sendeCode(), back() and wancheng(). unbind() reverses this once,
 * clearing the delegate's view fields and the three listeners.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class BindPhoneNumberDelegate_ViewBinding implements Unbinder {
  private BindPhoneNumberDelegate target;

  private View view2131755407;

  private View view2131755297;

  private View view2131755408;

  @UiThread
  public BindPhoneNumberDelegate_ViewBinding(final BindPhoneNumberDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks the view or the view
    // has a different type.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextInputEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'code'", TextInputEditText.class);
    // One lookup serves both the sendCode field and its click handler, so the same view is cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'sendeCode'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131755407 = view;
    // Debounced listener, so a quick repeat tap is not dispatched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendeCode();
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
    view = Utils.findRequiredView(source, R.id.wancheng, "method 'wancheng'");
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wancheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumberDelegate target = this.target;
    // A second unbind() throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.code = null;
    target.sendCode = null;

    view2131755407.setOnClickListener(null);
    view2131755407 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
  }
}
