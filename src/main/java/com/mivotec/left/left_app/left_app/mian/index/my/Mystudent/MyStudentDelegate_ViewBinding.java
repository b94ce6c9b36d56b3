package com.mivotec.left.left_app.left_app.mian.index.my.Mystudent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvania.free.jiaoyuxue.R;

/**
 * Binds the list, its refresh layout and back for MyStudentDelegate. unbind() may run only once.
 */
public class MyStudentDelegate_ViewBinding implements Unbinder {
  private MyStudentDelegate target;

  private View view2131755297;

  @UiThread
  public MyStudentDelegate_ViewBinding(final MyStudentDelegate target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.progress_name, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
    MyStudentDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
  }
}
