/*
 * Links a PopSpeedDialog to its views. It finds the speed list by id and stores it in the dialog's
 * rvClock field, and it routes clicks on the close view to close. unbind clears the field and the
 * click listener, and it refuses a second call.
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

public class PopSpeedDialog_ViewBinding implements Unbinder {
  public PopSpeedDialog target;

  public View closeView;

  @UiThread
  public PopSpeedDialog_ViewBinding(PopSpeedDialog target) {
    // The views are taken from the dialog's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopSpeedDialog_ViewBinding(final PopSpeedDialog target, View source) {
    this.target = target;

    View view;
    // This fails, naming rvClock, if the id is absent or the view is not a RecyclerView.
    target.rvClock = Utils.findRequiredViewAsType(source, R.id.rv_clock, "field 'rvClock'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    closeView = view;
    // The debouncing listener ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopSpeedDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClock = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
