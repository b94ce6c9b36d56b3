/*
 * Connects MyDelegate to its inflated layout. The constructor looks up four views into
 * MyDelegate's fields and attaches a debouncing click listener to eight views, each forwarding to
 * one handler method; unbind reverses both steps. Every lookup is required, so a missing id or
 * wrong view type fails while the binding is being built. After unbind the target reference is
 * cleared, and a second call throws IllegalStateException.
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

public class MyDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a binding that was
   * already released.
   */
  private MyDelegate target;

  /**
   * Each of these eight fields keeps one clicked view so unbind can detach its listener later.
   */
  private View view2131755366;
  private View view2131755372;
  private View view2131755377;
  private View view2131755375;
  private View view2131755374;
  private View view2131755373;
  private View view2131755371;
  private View view2131755376;

  /**
   * Touches views, so it has to run on the main thread.
   */
  @UiThread
  public MyDelegate_ViewBinding(final MyDelegate target, View source) {
    this.target = target;

    View view;
    // Both presence and view type are checked, and a failure message names the quoted field.
    target.photoImage = Utils.findRequiredViewAsType(source, R.id.photo_imageCircle, "field 'photoImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_user_message, "method 'onUserMessage'");
    view2131755366 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onUserMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept_setting, "method 'onClickacceptSetting'");
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickacceptSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_setting, "method 'onClickBaseSetting'");
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBaseSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ranking, "method 'onClickMyRanking'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyRanking();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shared, "method 'onClickMyShared'");
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyShared();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_student, "method 'onClickMyStudent'");
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyStudent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onClickMyWallet'");
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.using_video, "method 'usingVideo'");
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.usingVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDelegate target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the guard above.
    this.target = null;

    // Dropping these references stops the delegate from holding views after the layout goes away.
    target.photoImage = null;
    target.name = null;
    target.tv_score = null;
    target.id = null;

    // The listeners capture the target, so removing them keeps the views from holding the
    // delegate.
    view2131755366.setOnClickListener(null);
    view2131755366 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
  }
}
