/*
 * Connects WaitingForClassDetailsDelegate to its layout. The constructor finds each view in the
 * given root, casts it into the matching delegate field, and attaches debouncing click listeners
 * that call the delegate's tap handlers. Six clickable views are also kept here so unbind can
 * detach them later. unbind nulls each view field on the delegate, removes each listener and drops
 * the held views; calling it twice throws because the target is already cleared.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.mivotec.left.left_app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitingForClassDetailsDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WaitingForClassDetailsDelegate target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view2131755449;

  private View view2131755497;

  private View view2131755408;

  private View view2131755498;

  private View view2131755483;

  private View view2131755297;

  /**
   * Runs on the UI thread; each findRequired lookup throws, naming the field or method, when the
   * view is missing from source.
   */
  @UiThread
  public WaitingForClassDetailsDelegate_ViewBinding(final WaitingForClassDetailsDelegate target,
      View source) {
    this.target = target;

    View view;
    target.grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'grade'", TextView.class);
    target.student = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'student'", TextView.class);
    // The avatar is both a field and a click target, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.student_photo, "field 'photoImage' and method 'setStudentPhoto'");
    target.photoImage = Utils.castView(view, R.id.student_photo, "field 'photoImage'", CircleImageView.class);
    view2131755449 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass, so
    // a double tap runs setStudentPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStudentPhoto();
      }
    });
    target.mId = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mId'", TextView.class);
    target.shoukefangshi = Utils.findRequiredViewAsType(source, R.id.tv_shoukefangshi, "field 'shoukefangshi'", TextView.class);
    target.lumoSum = Utils.findRequiredViewAsType(source, R.id.lump_sum, "field 'lumoSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuxizuoye_btn, "field 'mYuxizuoye' and method 'yuxizouye'");
    target.mYuxizuoye = Utils.castView(view, R.id.yuxizuoye_btn, "field 'mYuxizuoye'", ImageView.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuxizouye();
      }
    });
    // Debouncing here keeps a quick double tap on the finish button from posting the status change
    // twice.
    view = Utils.findRequiredView(source, R.id.wancheng, "field 'mWancheng' and method 'setWancheng'");
    target.mWancheng = Utils.castView(view, R.id.wancheng, "field 'mWancheng'", ImageView.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWancheng();
      }
    });
    // The communicate button opens the phone-or-online choice dialog.
    view = Utils.findRequiredView(source, R.id.goutong, "field 'mGoutong' and method 'goutong'");
    target.mGoutong = Utils.castView(view, R.id.goutong, "field 'mGoutong'", ImageView.class);
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goutong();
      }
    });
    target.mStartime = Utils.findRequiredViewAsType(source, R.id.startime, "field 'mStartime'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mSubject'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'mBody'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.shangke_renshu, "field 'people'", TextView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.kechengdanjia, "field 'danjia'", TextView.class);
    target.zongkeshishu = Utils.findRequiredViewAsType(source, R.id.zongkeshishu, "field 'zongkeshishu'", TextView.class);
    target.pintaitich = Utils.findRequiredViewAsType(source, R.id.pintaiticheng, "field 'pintaitich'", TextView.class);
    target.addrinfo = Utils.findRequiredViewAsType(source, R.id.tv_addrinfo, "field 'addrinfo'", TextView.class);
    target.tvcredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvcredit'", TextView.class);
    target.zongnumber = Utils.findRequiredViewAsType(source, R.id.zongnumber, "field 'zongnumber'", TextView.class);
    // The enlarged photo viewer is its own click target and hides itself when tapped.
    view = Utils.findRequiredView(source, R.id.photoView, "field 'photoView' and method 'setPhotoView'");
    target.photoView = Utils.castView(view, R.id.photoView, "field 'photoView'", PhotoView.class);
    view2131755483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhotoView();
      }
    });
    // The back arrow has no field on the delegate; it is held here only so its listener can be
    // removed.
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
    WaitingForClassDetailsDelegate target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the delegate from holding views after its layout is gone.
    target.grade = null;
    target.student = null;
    target.photoImage = null;
    target.mId = null;
    target.shoukefangshi = null;
    target.lumoSum = null;
    target.mYuxizuoye = null;
    target.mWancheng = null;
    target.mGoutong = null;
    target.mStartime = null;
    target.mSubject = null;
    target.mBody = null;
    target.people = null;
    target.danjia = null;
    target.zongkeshishu = null;
    target.pintaitich = null;
    target.addrinfo = null;
    target.tvcredit = null;
    target.zongnumber = null;
    target.photoView = null;

    // Each held view loses its listener before the reference is dropped, so no click can reach the
    // delegate afterwards.
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
    view2131755483.setOnClickListener(null);
    view2131755483 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
  }
}
