/*
 * A Butter Knife binding that sets MessageDelegate.frameLayout to the rong_content view when
 * constructed and clears it on unbind.
 */
package com.mivotec.left.left_app.left_app.mian.index.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotec.left.left_app.R;

public class MessageDelegate_ViewBinding implements Unbinder {
  private MessageDelegate target;

  @UiThread
  public MessageDelegate_ViewBinding(MessageDelegate target, View source) {
    this.target = target;

    // Throws if rong_content is missing or is not a FrameLayout; the quoted text names the field
    // in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDelegate target = this.target;
    // Only one unbind is allowed; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
