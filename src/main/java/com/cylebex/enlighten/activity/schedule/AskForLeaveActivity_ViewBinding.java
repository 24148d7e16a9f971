/*
 * Binds AskForLeaveActivity's radio group, reason field and hint text, and routes the confirm and
 * cancel buttons to takeOff and close through debounced listeners. The two button views are held
 * only so unbind can remove their listeners. unbind clears the activity fields and may run only
 * once.
 */
package com.cylebex.enlighten.activity.schedule;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class AskForLeaveActivity_ViewBinding implements Unbinder {
  private AskForLeaveActivity target;

  private View ensureLeaveView;

  private View cancelLeaveView;

  @UiThread
  public AskForLeaveActivity_ViewBinding(AskForLeaveActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForLeaveActivity_ViewBinding(final AskForLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.et_leave_reason, "field 'etLeaveReason'", EditText.class);
    target.tvHintLeave = Utils.findRequiredViewAsType(source, R.id.tv_hint_leave, "field 'tvHintLeave'", TextView.class);
    // Only the click is bound for this button; no field receives the view, and takeOff is called
    // without the view argument.
    view = Utils.findRequiredView(source, R.id.btn_ensure_leave, "method 'takeOff'");
    ensureLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_leave, "method 'close'");
    cancelLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AskForLeaveActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.etLeaveReason = null;
    target.tvHintLeave = null;

    ensureLeaveView.setOnClickListener(null);
    ensureLeaveView = null;
    cancelLeaveView.setOnClickListener(null);
    cancelLeaveView = null;
  }
}
