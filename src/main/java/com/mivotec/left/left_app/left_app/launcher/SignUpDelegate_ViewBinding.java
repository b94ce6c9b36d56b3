/*
 * Wires SignUpDelegate's phone and code inputs, its send-code text and its sign-in button to its
 * fields. It also connects three views to click methods through debounced listeners. unbind undoes
 * this once: it clears the fields and removes each listener, and it throws if called again.
 */
package com.mivotec.left.left_app.left_app.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class SignUpDelegate_ViewBinding implements Unbinder {
  private SignUpDelegate target;

  private View view2131755407;

  private View view2131755435;

  private View view2131755436;

  @UiThread
  public SignUpDelegate_ViewBinding(final SignUpDelegate target, View source) {
    this.target = target;

    View view;
    // Each input is looked up and cast in one step. A missing id or a wrong type throws here,
    // before any listener is set.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextInputEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'code'", TextInputEditText.class);
    // The send-code view is both stored as a TextView field and wired to sendeCode.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'sendeCode'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendeCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.singin_btn, "field 'singinBtn' and method 'setSinginBtn'");
    // castView throws unless this view is a Button.
    target.singinBtn = Utils.castView(view, R.id.singin_btn, "field 'singinBtn'", Button.class);
    view2131755435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSinginBtn();
      }
    });
    // The rotocol view is bound only for its click; no field on target refers to it.
    view = Utils.findRequiredView(source, R.id.rotocol, "method 'rotocol'");
    view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpDelegate target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.code = null;
    target.sendCode = null;
    target.singinBtn = null;

    // Removing the listeners drops each view's hold on target, after which the view fields are
    // cleared.
    view2131755407.setOnClickListener(null);
    view2131755407 = null;
    view2131755435.setOnClickListener(null);
    view2131755435 = null;
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
  }
}
