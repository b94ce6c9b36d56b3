/*
 * Connects CertificationDelegate1's views to its fields and click methods, then disconnects them
 * again. The constructor finds each view in source, casts it and stores it on target. For each
 * clickable view it installs a DebouncingOnClickListener that calls the matching method on target,
 * and keeps the view in a field here. unbind uses those fields to remove the listeners. unbind may
 * run only once: it clears target first, so a second call throws.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class CertificationDelegate1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CertificationDelegate1 target;

  /**
   * Each view field keeps a clickable view reachable only until unbind removes its listener and
   * drops the reference.
   */
  private View view2131755388;

  private View view2131755390;

  private View view2131755392;

  private View view2131755394;

  private View view2131755395;

  private View view2131755297;

  private View view2131755396;

  private View view2131755386;

  @UiThread
  public CertificationDelegate1_ViewBinding(final CertificationDelegate1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the text names the field and
    // method for that error. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tv_renzheng' and method 'teacherType'");
    target.tv_renzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tv_renzheng'", TextView.class);
    view2131755388 = view;
    // Debouncing makes a quick double tap call teacherType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teacherType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Authentication, "field 'authebtucation' and method 'authentication'");
    target.authebtucation = Utils.castView(view, R.id.tv_Authentication, "field 'authebtucation'", TextView.class);
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.academic_certificate, "field 'certificate' and method 'academicCertificate'");
    target.certificate = Utils.castView(view, R.id.academic_certificate, "field 'certificate'", TextView.class);
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.academicCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zizhi_Certification, "field 'Certification' and method 'zizhiCertification'");
    target.Certification = Utils.castView(view, R.id.tv_zizhi_Certification, "field 'Certification'", TextView.class);
    view2131755394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zizhiCertification();
      }
    });
    // These three views are only stored on target; they get no listener and no view field here.
    target.shenfenzhengrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shengfenrenzheng, "field 'shenfenzhengrenzheng'", TextView.class);
    target.xuelirenzheng = Utils.findRequiredViewAsType(source, R.id.xuelirenzheng, "field 'xuelirenzheng'", TextView.class);
    target.zizhirenzheng = Utils.findRequiredViewAsType(source, R.id.zizhirenzheng, "field 'zizhirenzheng'", TextView.class);
    // A view bound only for its click is not stored on target, so the field here is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.zhuanye, "method 'zhuanye'");
    view2131755395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuanye();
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
    view = Utils.findRequiredView(source, R.id.imag_submit, "method 'submit'");
    view2131755396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_issue, "method 'issue'");
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.issue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationDelegate1 target = this.target;
    // Rejects a second unbind; this.target is cleared before any other work is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the delegate from touching views after its layout is gone.
    target.tv_renzheng = null;
    target.authebtucation = null;
    target.certificate = null;
    target.Certification = null;
    target.shenfenzhengrenzheng = null;
    target.xuelirenzheng = null;
    target.zizhirenzheng = null;

    // Removing the listeners ends each view's hold on target through the anonymous listener
    // classes.
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755390.setOnClickListener(null);
    view2131755390 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755394.setOnClickListener(null);
    view2131755394 = null;
    view2131755395.setOnClickListener(null);
    view2131755395 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755396.setOnClickListener(null);
    view2131755396 = null;
    view2131755386.setOnClickListener(null);
    view2131755386 = null;
  }
}
