/*
 * Connects AllCoursesDelegate's view fields and click handlers to views in its layout, and
 * disconnects them in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches debouncing listeners that call onClickMonth, onClickYaer and back on
 * the target. The clickable views are kept in fields so unbind can clear their listeners. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.allcourses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class AllCoursesDelegate_ViewBinding implements Unbinder {
  private AllCoursesDelegate target;

  private View view2131755480;

  private View view2131755479;

  private View view2131755297;

  @UiThread
  public AllCoursesDelegate_ViewBinding(final AllCoursesDelegate target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The month label is both a bound field and a click source, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onClickMonth'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    view2131755480 = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession before calling
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaer, "field 'mTvYaer' and method 'onClickYaer'");
    target.mTvYaer = Utils.castView(view, R.id.tv_yaer, "field 'mTvYaer'", TextView.class);
    view2131755479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYaer();
      }
    });
    target.tv_totalHour = Utils.findRequiredViewAsType(source, R.id.tv_totalhour, "field 'tv_totalHour'", TextView.class);
    target.tv_okHour = Utils.findRequiredViewAsType(source, R.id.tv_okhour, "field 'tv_okHour'", TextView.class);
    target.tv_noHour = Utils.findRequiredViewAsType(source, R.id.tv_nohour, "field 'tv_noHour'", TextView.class);
    // The back image only needs a click handler, so no target field is set.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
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
    AllCoursesDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mTvMonth = null;
    target.mTvYaer = null;
    target.tv_totalHour = null;
    target.tv_okHour = null;
    target.tv_noHour = null;

    // Clearing listeners drops the anonymous listeners that hold the target.
    view2131755480.setOnClickListener(null);
    view2131755480 = null;
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
  }
}
