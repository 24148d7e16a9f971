/*
 * Wires LeaveDialog's views and click handlers by resource id. It fills tvContent and mClose, and
 * sends clicks on the close icon to onClose and on the confirm text to onYes through debouncing
 * listeners. It keeps the clicked views so unbind can detach them. Binding without a source view
 * looks the ids up in the dialog window's decor view.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class LeaveDialog_ViewBinding implements Unbinder {
  public LeaveDialog target;

  public View closeView;

  public View yesView;

  @UiThread
  public LeaveDialog_ViewBinding(LeaveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDialog_ViewBinding(final LeaveDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing, naming the quoted field or method in the
    // message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'onClose'");
    target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", IconFontTextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDialog target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.mClose = null;

    // Removing the listeners stops the views from holding references to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
