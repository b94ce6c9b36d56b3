package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.address_managerment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvania.free.jiaoyuxue.R;

/**
 * Binds the region label, the address input and three click handlers of AddressManagementDelegate.
 * unbind() may run only once.
 */
public class AddressManagementDelegate_ViewBinding implements Unbinder {
  private AddressManagementDelegate target;

  private View view2131755297;

  private View view2131230918;

  private View view2131230920;

  @UiThread
  public AddressManagementDelegate_ViewBinding(final AddressManagementDelegate target, View source) {
    this.target = target;

    View view;
    target.mSelect_city = Utils.findRequiredViewAsType(source, R.id.captchaImage, "field 'mSelect_city'", TextView.class);
    target.shuruxiangxidizhi = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'shuruxiangxidizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'selectcity'");
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcity();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_basic_info_btn, "method 'save'");
    view2131230920 = view;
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
    AddressManagementDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelect_city = null;
    target.shuruxiangxidizhi = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
  }
}
