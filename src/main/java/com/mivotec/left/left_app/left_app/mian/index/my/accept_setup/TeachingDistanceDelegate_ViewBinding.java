package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvania.free.jiaoyuxue.R;

/**
 * Binds the seek bar, its two labels and two click handlers of TeachingDistanceDelegate. unbind()
 * may run only once.
 */
public class TeachingDistanceDelegate_ViewBinding implements Unbinder {
  private TeachingDistanceDelegate target;

  private View view2131755297;

  private View view2131755354;

  @UiThread
  public TeachingDistanceDelegate_ViewBinding(final TeachingDistanceDelegate target, View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.weixingzhanghu, "field 'seekBar'", SeekBar.class);
    target.select_distance = Utils.findRequiredViewAsType(source, R.id.zhifubaozhanghu, "field 'select_distance'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.yilianzhuan, "field 'result'", TextView.class);
    view = Utils.findRequiredView(source, com.mivotec.left.left_app.R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.mivotec.left.left_app.R.id.baocun, "method 'baocun'");
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baocun();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingDistanceDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.select_distance = null;
    target.result = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
  }
}
