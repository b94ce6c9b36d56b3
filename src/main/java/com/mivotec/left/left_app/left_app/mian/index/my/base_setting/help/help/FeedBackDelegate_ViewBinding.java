/*
 * Looks up five text views and three buttons in the given root view. It stores the text views in
 * FeedBackDelegate's fields and wires the buttons to its methods: img_back to back(),
 * btn_Selection to wenti() and btn_submit to tijiao(). The constructor needs the inflated layout,
 * because every lookup is required and fails when an id is absent or the view has another type.
 * unbind() empties the target's fields and detaches the three listeners.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting.help.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvania.free.jiaoyuxue.R;

/**
 * Binds the fields and click handlers of FeedBackDelegate. unbind() may run only once.
 */
public class FeedBackDelegate_ViewBinding implements Unbinder {
  private FeedBackDelegate target;

  /**
   * Holds the back button only so unbind() can remove its listener; the other two view fields do
   * the same for their buttons.
   */
  private View view2131755297;

  private View view2131230937;

  private View view2131230942;

  @UiThread
  public FeedBackDelegate_ViewBinding(final FeedBackDelegate target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when source lacks the id or the view
    // there is not a TextView.
    target.shiyongwenti = Utils.findRequiredViewAsType(source, R.id.checkedImage, "field 'shiyongwenti'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.priorityPickView, "field 'number'", TextView.class);
    target.remainingCount = Utils.findRequiredViewAsType(source, R.id.assigneeListView, "field 'remainingCount'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'messageBody'", EditText.class);
    target.phone_and_emal = Utils.findRequiredViewAsType(source, R.id.pickerLayout, "field 'phone_and_emal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131755297 = view;
    // The debouncing listener ignores clicks that arrive before the re-enable step it posts to the
    // main thread has run, so a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Selection, "method 'wenti'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wenti();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'tijiao'");
    view2131230942 = view;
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
    FeedBackDelegate target = this.target;
    // this.target is read and cleared first, so a second unbind() finds null and throws instead of
    // working on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiyongwenti = null;
    target.number = null;
    target.remainingCount = null;
    target.messageBody = null;
    target.phone_and_emal = null;

    // Each anonymous listener holds the target, so it is removed from its button before the button
    // reference is dropped.
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
  }
}
