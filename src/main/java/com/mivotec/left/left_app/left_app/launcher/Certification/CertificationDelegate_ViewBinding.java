/*
 * Wires a CertificationDelegate to its root view. Each required view is looked up by id and cast
 * into one of the target's fields, and debounced click listeners are attached that call the
 * target's handler methods. The constructor must run before the target reads these fields. unbind
 * undoes the wiring by nulling the target's fields and detaching every listener, and it can run
 * only once, because it clears the stored target and a second call then throws. The seven view
 * fields hold the clickable views so that unbind can reach them again.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class CertificationDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects that it is
   * being called a second time.
   */
  private CertificationDelegate target;

  /**
   * Each of these seven fields keeps one clicked view. This covers the five views that are also
   * target fields, plus the back and submit views that only have handlers, so unbind can remove
   * every listener.
   */
  private View view2131755331;

  private View view2131755332;

  private View view2131755333;

  private View view2131755335;

  private View view2131755336;

  private View view2131755297;

  private View view2131755341;

  @UiThread
  public CertificationDelegate_ViewBinding(final CertificationDelegate target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing from the
    // layout or has another type.
    target.tv_actualaname = Utils.findRequiredViewAsType(source, R.id.actualname, "field 'tv_actualaname'", EditText.class);
    // One lookup serves both the field and the handler, so the same view object goes into tvsex
    // and view2131755331 and also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvsex' and method 'selectSex'");
    target.tvsex = Utils.castView(view, R.id.tv_sex, "field 'tvsex'", TextView.class);
    view2131755331 = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched, so a quick double tap calls selectSex once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'education' and method 'selectEducation'");
    target.education = Utils.castView(view, R.id.tv_education, "field 'education'", TextView.class);
    view2131755332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.Employment_time, "field 'employment_time' and method 'selectTime'");
    target.employment_time = Utils.castView(view, R.id.Employment_time, "field 'employment_time'", TextView.class);
    view2131755333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.mEmployer = Utils.findRequiredViewAsType(source, R.id.employer, "field 'mEmployer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.primary_school, "field 'primary_shcool' and method 'school'");
    target.primary_shcool = Utils.castView(view, R.id.primary_school, "field 'primary_shcool'", TextView.class);
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.school();
      }
    });
    // The switch gets a click listener rather than a checked-change listener, so issw runs only
    // when the user taps it.
    view = Utils.findRequiredView(source, R.id.sw_is, "field 'aSwitch' and method 'issw'");
    target.aSwitch = Utils.castView(view, R.id.sw_is, "field 'aSwitch'", Switch.class);
    view2131755336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.issw();
      }
    });
    target.body = Utils.findRequiredViewAsType(source, R.id.eidt_body, "field 'body'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.mzongnimber = Utils.findRequiredViewAsType(source, R.id.zongnumber, "field 'mzongnimber'", TextView.class);
    // The back view has a handler but no target field, so it is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tejiao, "method 'tijiao'");
    view2131755341 = view;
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
    CertificationDelegate target = this.target;
    // The check relies on the next line clearing the target, which makes any repeated unbind throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the delegate from holding on to views after unbinding.
    target.tv_actualaname = null;
    target.tvsex = null;
    target.education = null;
    target.employment_time = null;
    target.mEmployer = null;
    target.primary_shcool = null;
    target.aSwitch = null;
    target.body = null;
    target.number = null;
    target.mzongnimber = null;

    // Each anonymous listener captures the target, so removing the listeners also cuts the path
    // from the views back to the delegate.
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755341.setOnClickListener(null);
    view2131755341 = null;
  }
}
