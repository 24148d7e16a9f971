/*
 * Connects the two next buttons in PreConnectActivity's layout to its onViewClick handler and
 * removes those listeners on unbind. Debouncing listeners filter out repeated clicks in quick
 * succession. findRequiredView throws if either id is missing from the layout.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PreConnectActivity_ViewBinding implements Unbinder {
  private PreConnectActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewBtNext;

  private View viewBtNext2;

  @UiThread
  public PreConnectActivity_ViewBinding(PreConnectActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreConnectActivity_ViewBinding(final PreConnectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClick'");
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next2, "method 'onViewClick'");
    viewBtNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewBtNext2.setOnClickListener(null);
    viewBtNext2 = null;
  }
}
