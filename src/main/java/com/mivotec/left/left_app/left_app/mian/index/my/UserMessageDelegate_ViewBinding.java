/*
 * Wires UserMessageDelegate to its layout. The constructor looks up each view by id, assigns the
 * three view fields on the target and attaches debouncing click listeners that forward to
 * onClickPhoto, sex, back and submit. Each clicked view is kept in its own field so unbind can
 * detach its listener later. unbind may run only once; it clears the target's fields and the
 * listeners so the views stop referring to the fragment.
 */
package com.mivotec.left.left_app.left_app.mian.index.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMessageDelegate_ViewBinding implements Unbinder {
  private UserMessageDelegate target;

  private View view2131755457;

  private View view2131755331;

  private View view2131755297;

  private View view2131755459;

  @UiThread
  public UserMessageDelegate_ViewBinding(final UserMessageDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // missing view fails here at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'circleImageView' and method 'onClickPhoto'");
    target.circleImageView = Utils.castView(view, R.id.image_photo, "field 'circleImageView'", CircleImageView.class);
    view2131755457 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'sex' and method 'sex'");
    target.sex = Utils.castView(view, R.id.tv_sex, "field 'sex'", TextView.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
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
    view = Utils.findRequiredView(source, R.id.queding, "method 'submit'");
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageDelegate target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.name = null;
    target.sex = null;

    // Clearing each listener removes its reference to the fragment before the view field is
    // dropped.
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755459.setOnClickListener(null);
    view2131755459 = null;
  }
}
