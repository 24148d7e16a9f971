/*
 * Binds PopClockListDialog's views for ButterKnife and releases them again. It assigns the clock
 * list by id and routes clicks on the close button to the dialog's close method. When no source
 * view is given, the dialog window's decor view is searched, so that constructor needs a window.
 * unbind clears the field and listener and may run only once.
 */
package com.cylebex.enlighten.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PopClockListDialog_ViewBinding implements Unbinder {
  private PopClockListDialog target;

  private View viewClose;

  @UiThread
  public PopClockListDialog_ViewBinding(PopClockListDialog target) {
    // getWindow() is dereferenced directly, so this constructor depends on the dialog having a
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopClockListDialog_ViewBinding(PopClockListDialog target, View source) {
    this.target = target;

    View view;
    target.rvClock = Utils.findRequiredViewAsType(source, R.id.rv_clock, "field 'rvClock'", RecyclerView.class);
    // No field keeps this view; it is only stored here for unbinding and wired to close.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    viewClose = view;
    // Debouncing drops repeated rapid taps so close is not called several times for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopClockListDialog target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClock = null;

    // Removing the listener drops the reference to the dialog held through the click handler.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
