/*
 * Connects CourseDetailsDelegate's annotated fields and click handlers to its inflated layout and
 * disconnects them again. The constructor looks up each view by id in source, casts it to the
 * field's type, and for clickable views keeps a reference and installs a DebouncingOnClickListener
 * that calls the matching method on target. unbind may run only once; afterwards target and every
 * bound field are null and each stored view has lost its listener.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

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

public class CourseDetailsDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private CourseDetailsDelegate target;

  /**
   * Each of these seven view fields keeps one clickable view so that unbind can detach its
   * listener without looking it up again.
   */
  private View view2131755449;

  private View view2131755483;

  private View view2131755297;

  private View view2131755497;

  private View view2131755498;

  private View view2131755499;

  private View view2131755408;

  /**
   * Must run on the UI thread, as annotated, since it reads views and sets listeners.
   */
  @UiThread
  public CourseDetailsDelegate_ViewBinding(final CourseDetailsDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the layout, so a layout change that drops a view fails at bind time rather than
    // later.
    target.grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'grade'", TextView.class);
    target.student = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'student'", TextView.class);
    // Views that are both a field and a click target are found once and then cast, so the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.student_photo, "field 'photoImage' and method 'setStudentPhoto'");
    target.photoImage = Utils.castView(view, R.id.student_photo, "field 'photoImage'", CircleImageView.class);
    view2131755449 = view;
    // The debouncing listener ignores clicks arriving in quick succession on any debounced view,
    // so a double tap does not start a screen twice.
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
    target.addrinfo = Utils.findRequiredViewAsType(source, R.id.tv_addrinfo, "field 'addrinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goutong, "field 'mGoutong' and method 'goutong'");
    target.mGoutong = Utils.castView(view, R.id.goutong, "field 'mGoutong'", ImageView.class);
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goutong();
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao, "field 'mJubao' and method 'jubao'");
    target.mJubao = Utils.castView(view, R.id.jubao, "field 'mJubao'", ImageView.class);
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.wancheng, "field 'mWancheng' and method 'setWancheng'");
    target.mWancheng = Utils.castView(view, R.id.wancheng, "field 'mWancheng'", ImageView.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWancheng();
      }
    });
    target.mStartime = Utils.findRequiredViewAsType(source, R.id.startime, "field 'mStartime'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mSubject'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'mBody'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.shangke_renshu, "field 'people'", TextView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.kechengdanjia, "field 'danjia'", TextView.class);
    target.zongkeshishu = Utils.findRequiredViewAsType(source, R.id.zongkeshishu, "field 'zongkeshishu'", TextView.class);
    target.pintaitich = Utils.findRequiredViewAsType(source, R.id.pintaiticheng, "field 'pintaitich'", TextView.class);
    target.tvcredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvcredit'", TextView.class);
    target.zongnumber = Utils.findRequiredViewAsType(source, R.id.zongnumber, "field 'zongnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoView, "field 'photoView' and method 'setPhotoView'");
    target.photoView = Utils.castView(view, R.id.photoView, "field 'photoView'", PhotoView.class);
    view2131755483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhotoView();
      }
    });
    // The back button has no field; it is looked up only to attach the listener and to be released
    // in unbind.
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
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching released views.
    CourseDetailsDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references once its view is gone.
    target.grade = null;
    target.student = null;
    target.photoImage = null;
    target.mId = null;
    target.shoukefangshi = null;
    target.lumoSum = null;
    target.mYuxizuoye = null;
    target.addrinfo = null;
    target.mGoutong = null;
    target.mJubao = null;
    target.mWancheng = null;
    target.mStartime = null;
    target.mSubject = null;
    target.mBody = null;
    target.people = null;
    target.danjia = null;
    target.zongkeshishu = null;
    target.pintaitich = null;
    target.tvcredit = null;
    target.zongnumber = null;
    target.photoView = null;

    // Listeners are removed because each anonymous listener holds target; leaving them would keep
    // the fragment reachable from its old views.
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755483.setOnClickListener(null);
    view2131755483 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
  }
}
