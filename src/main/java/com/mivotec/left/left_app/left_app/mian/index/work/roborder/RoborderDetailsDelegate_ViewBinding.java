/*
 * Wires a RoborderDetailsDelegate to its inflated layout. The constructor finds each required view
 * by id in source and casts it into the delegate's field, and it gives four views click listeners
 * that forward to the delegate's handlers. It keeps those four views so unbind can detach them.
 * unbind nulls every bound field on the delegate, removes the listeners and drops its own
 * references; it works once, and a second call throws.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.roborder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.mivotec.left.left_app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoborderDetailsDelegate_ViewBinding implements Unbinder {
  private RoborderDetailsDelegate target;

  /**
   * Views that carry listeners are kept so unbind can remove them; img_back has no field on the
   * delegate, so backView is the only reference to it here.
   */
  private View studentPhotoView;
  private View qiangdanView;
  private View photoViewView;
  private View backView;

  @UiThread
  public RoborderDetailsDelegate_ViewBinding(final RoborderDetailsDelegate target, View source) {
    this.target = target;

    target.grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'grade'", TextView.class);
    target.student = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'student'", TextView.class);
    // student_photo is both the photoImage field and the click target for setStudentPhoto, so the
    // view is found once, cast for the field and then given the listener.
    View view = Utils.findRequiredView(source, R.id.student_photo, "field 'photoImage' and method 'setStudentPhoto'");
    target.photoImage = Utils.castView(view, R.id.student_photo, "field 'photoImage'", CircleImageView.class);
    studentPhotoView = view;
    // ButterKnife's debouncing listener ignores another click delivered before it re-enables
    // itself, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStudentPhoto();
      }
    });
    target.addrinfo = Utils.findRequiredViewAsType(source, R.id.tv_addrinfo, "field 'addrinfo'", TextView.class);
    target.shoukefangshi = Utils.findRequiredViewAsType(source, R.id.tv_shoukefangshi, "field 'shoukefangshi'", TextView.class);
    target.lumoSum = Utils.findRequiredViewAsType(source, R.id.lump_sum, "field 'lumoSum'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'subject'", TextView.class);
    // The grab button's handler, qingdan, posts network requests, so the debounced listener keeps
    // a double tap from posting two at once.
    view = Utils.findRequiredView(source, R.id.qiangdan_btn, "field 'qiangdan_btn' and method 'qingdan'");
    target.qiangdan_btn = Utils.castView(view, R.id.qiangdan_btn, "field 'qiangdan_btn'", ImageView.class);
    qiangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingdan();
      }
    });
    // The recy id binds here to this delegate's recyclerView, which initData fills with the lesson
    // times.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.studentid = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'studentid'", TextView.class);
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mCredit'", TextView.class);
    target.mIScomplete = Utils.findRequiredViewAsType(source, R.id.tv_iscomplete, "field 'mIScomplete'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.kechengdanjia = Utils.findRequiredViewAsType(source, R.id.kechengdanjia, "field 'kechengdanjia'", TextView.class);
    target.zongkeshishu = Utils.findRequiredViewAsType(source, R.id.zongkeshishu, "field 'zongkeshishu'", TextView.class);
    target.shangkerenshu = Utils.findRequiredViewAsType(source, R.id.shangke_renshu, "field 'shangkerenshu'", TextView.class);
    target.pintaiticheng = Utils.findRequiredViewAsType(source, R.id.pintaiticheng, "field 'pintaiticheng'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'remark'", TextView.class);
    target.zongnumber = Utils.findRequiredViewAsType(source, R.id.zongnumber, "field 'zongnumber'", TextView.class);
    // photoView is the full-screen overlay; its click handler hides it again.
    view = Utils.findRequiredView(source, R.id.photoView, "field 'photoView' and method 'setPhotoView'");
    target.photoView = Utils.castView(view, R.id.photoView, "field 'photoView'", PhotoView.class);
    photoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhotoView();
      }
    });
    // img_back has only a click handler and no field, so it is found with findRequiredView and
    // never cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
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
    RoborderDetailsDelegate target = this.target;
    // Once the target is cleared, another unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grade = null;
    target.student = null;
    target.photoImage = null;
    target.addrinfo = null;
    target.shoukefangshi = null;
    target.lumoSum = null;
    target.subject = null;
    target.qiangdan_btn = null;
    target.recyclerView = null;
    target.studentid = null;
    target.mCredit = null;
    target.mIScomplete = null;
    target.tvtitle = null;
    target.kechengdanjia = null;
    target.zongkeshishu = null;
    target.shangkerenshu = null;
    target.pintaiticheng = null;
    target.remark = null;
    target.zongnumber = null;
    target.photoView = null;

    // The constructor sets all four listener views, so they are non-null here when unbind runs for
    // the first time.
    studentPhotoView.setOnClickListener(null);
    studentPhotoView = null;
    qiangdanView.setOnClickListener(null);
    qiangdanView = null;
    photoViewView.setOnClickListener(null);
    photoViewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
