/*
 * Connects TeachingMethodsDelegate to its layout. The constructor looks up the range and location
 * TextViews and the three Switches by id and assigns them to the delegate's fields. It then wires
 * the address row, back and save views to adress, back and save through debouncing click
 * listeners. The three click views are kept in fields so that unbind can remove their listeners.
 * unbind reverses all of this and may run only once; a second call throws IllegalStateException.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class TeachingMethodsDelegate_ViewBinding implements Unbinder {
  private TeachingMethodsDelegate target;

  private View view2131755445;

  private View view2131755297;

  private View view2131755319;

  @UiThread
  public TeachingMethodsDelegate_ViewBinding(TeachingMethodsDelegate target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that message.
    target.mRange = Utils.findRequiredViewAsType(source, R.id.range, "field 'mRange'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.sw_teacher_type, "field 'teacher'", Switch.class);
    target.sutend = Utils.findRequiredViewAsType(source, R.id.sw_sutdent_type, "field 'sutend'", Switch.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.mSw_qitadizhi = Utils.findRequiredViewAsType(source, R.id.sw_qitadizhi, "field 'mSw_qitadizhi'", Switch.class);
    view = Utils.findRequiredView(source, R.id.address_seleket, "method 'adress'");
    view2131755445 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous debounced tap has been
    // handled, so a quick repeat on a view does not reach the delegate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adress();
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
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    view2131755319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingMethodsDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call hits the check above.
    this.target = null;

    target.mRange = null;
    target.teacher = null;
    target.sutend = null;
    target.location = null;
    target.mSw_qitadizhi = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the delegate.
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755319.setOnClickListener(null);
    view2131755319 = null;
  }
}
