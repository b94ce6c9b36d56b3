/*
 * Connects ModifyPriceDelegate to its layout. The constructor looks up the grade TextView and the
 * price EditText by id and assigns them to the delegate's fields. It then wires the back and save
 * views to the delegate's back and seve methods through debouncing click listeners. The two click
 * views are kept in fields so that unbind can detach their listeners and drop every reference.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class ModifyPriceDelegate_ViewBinding implements Unbinder {
  private ModifyPriceDelegate target;

  private View view2131755297;

  private View view2131755354;

  @UiThread
  public ModifyPriceDelegate_ViewBinding(ModifyPriceDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'grade'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "method 'seve'");
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seve();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPriceDelegate target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grade = null;
    target.price = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
  }
}
