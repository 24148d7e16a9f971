/*
 * Connects ObtainVipDialog's views and click handlers to an inflated layout and undoes that on
 * unbind. The constructor finds the open layout, content text and close icon in source, keeps the
 * two clickable views here, and routes their clicks to clickGoOpenVip and clickClose. unbind
 * reverses each step, and may run only once.
 */
package com.cylebex.enlighten.view.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ObtainVipDialog_ViewBinding implements Unbinder {
  private ObtainVipDialog target;

  private View viewOpenLayout;

  private View viewClose;

  @UiThread
  public ObtainVipDialog_ViewBinding(ObtainVipDialog target, View source) {
    this.target = target;

    View view;
    // One view both fills mOpenLayout and receives the open click. findRequiredView throws, naming
    // the field and method, if the id is absent from source.
    target.mOpenLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_open_layout, "field 'mOpenLayout' and method 'clickGoOpenVip'"), R.id.ll_open_layout, "field 'mOpenLayout'", LinearLayout.class);
    viewOpenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoOpenVip();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ObtainVipDialog target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenLayout = null;
    target.mContent = null;

    // Clearing the listeners drops their references to target, so the dialog is no longer
    // reachable through these views.
    viewOpenLayout.setOnClickListener(null);
    viewOpenLayout = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
