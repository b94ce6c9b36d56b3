/*
 * Connects the rating screen's views to a ToEvaluateDelegate. The constructor looks up each
 * required view in source by id, casts it into the matching target field, and attaches debouncing
 * click listeners that call the target's rating, submit and back methods. The five View fields
 * keep the clicked views so unbind can later detach their listeners.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToEvaluateDelegate_ViewBinding implements Unbinder {
  /**
   * The bound delegate, cleared by unbind; null marks that the bindings are already gone.
   */
  private ToEvaluateDelegate target;

  private View view2131755453;

  private View view2131755454;

  private View view2131755455;

  private View view2131755456;

  private View view2131755297;

  @UiThread
  public ToEvaluateDelegate_ViewBinding(ToEvaluateDelegate target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The same view fills the target field and receives the listener, and it is kept in a field so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.haoping, "field 'mHaoPing' and method 'setmHaoPing'");
    target.mHaoPing = Utils.castView(view, R.id.haoping, "field 'mHaoPing'", RadioButton.class);
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setmHaoPing();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhongping, "field 'mZhongPing' and method 'setmZhongPing'");
    target.mZhongPing = Utils.castView(view, R.id.zhongping, "field 'mZhongPing'", RadioButton.class);
    view2131755454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setmZhongPing();
      }
    });
    view = Utils.findRequiredView(source, R.id.chaping, "field 'mChaping' and method 'setmChPing'");
    target.mChaping = Utils.castView(view, R.id.chaping, "field 'mChaping'", RadioButton.class);
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setmChPing();
      }
    });
    target.body = Utils.findRequiredViewAsType(source, R.id.edit_keqian_body, "field 'body'", EditText.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.student_photo, "field 'photo'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mName'", TextView.class);
    target.nianjikemu = Utils.findRequiredViewAsType(source, R.id.tv_iscomplete, "field 'nianjikemu'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.mzongnimber = Utils.findRequiredViewAsType(source, R.id.zongnumber, "field 'mzongnimber'", TextView.class);
    // The submit and back views are looked up only for their listeners and are not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.tijaio, "method 'setTijiao'");
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setTijiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToEvaluateDelegate target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mHaoPing = null;
    target.mZhongPing = null;
    target.mChaping = null;
    target.body = null;
    target.photo = null;
    target.mName = null;
    target.nianjikemu = null;
    target.number = null;
    target.mzongnimber = null;

    // Removes each listener so the views stop calling into the delegate after unbinding.
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
    view2131755454.setOnClickListener(null);
    view2131755454 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
  }
}
