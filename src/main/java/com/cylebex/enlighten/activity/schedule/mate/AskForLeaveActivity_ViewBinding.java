/*
 * Connects an AskForLeaveActivity to its layout by looking up the radio group, reason text field
 * and hint text by id under a root view and assigning them to the activity's fields. The
 * confirm-leave button and the back icon are bound only to click handlers, takeOff and close,
 * through debouncing listeners. unbind clears the fields and listeners, and it fails if it is
 * called a second time.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class AskForLeaveActivity_ViewBinding implements Unbinder {
  public AskForLeaveActivity target;

  public View viewEnsureLeave;

  public View viewBack;

  @UiThread
  public AskForLeaveActivity_ViewBinding(AskForLeaveActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForLeaveActivity_ViewBinding(final AskForLeaveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if radio_group is missing or is not a RadioGroup, so a layout change that drops it
    // fails at bind time rather than later.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.et_leave_reason, "field 'etLeaveReason'", EditText.class);
    target.tvHintLeave = Utils.findRequiredViewAsType(source, R.id.tv_hint_leave, "field 'tvHintLeave'", TextView.class);
    // The button has no field and is referenced only here and in unbind, so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.btn_ensure_leave, "method 'takeOff'");
    viewEnsureLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AskForLeaveActivity target = this.target;
    // A null target means unbind already ran; the exception stops the listeners from being cleared
    // a second time on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.etLeaveReason = null;
    target.tvHintLeave = null;

    // Detaching the listeners releases their implicit reference to the activity captured as
    // target.
    viewEnsureLeave.setOnClickListener(null);
    viewEnsureLeave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
