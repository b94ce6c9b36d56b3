package com.mivotec.left.left_app.left_app.launcher.Certification;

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
 * Binds the list, its refresh layout and two click handlers of ProfessionalCertificationDelegate;
 * the literal 2131755348 of tijiao() is R.id.tijiao. unbind() may run only once.
 */
public class ProfessionalCertificationDelegate_ViewBinding implements Unbinder {
  private ProfessionalCertificationDelegate target;

  private View view2131755297;

  private View view2131755348;

  @UiThread
  public ProfessionalCertificationDelegate_ViewBinding(final ProfessionalCertificationDelegate target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'tijiao'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tijiao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalCertificationDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
  }
}
