/*
 * Wires RelavantSetsDialog's views. It stores the root LinearLayout in mRootView and routes clicks
 * on the close view to clickClose through a debouncing listener. The close view is kept so that
 * unbind can detach its listener. unbind clears these references and may run only once, and a
 * second call throws IllegalStateException.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class RelavantSetsDialog_ViewBinding implements Unbinder {
  public RelavantSetsDialog target;

  public View closeView;

  @UiThread
  public RelavantSetsDialog_ViewBinding(final RelavantSetsDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here when binding, not later when mRootView
    // is used.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelavantSetsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
