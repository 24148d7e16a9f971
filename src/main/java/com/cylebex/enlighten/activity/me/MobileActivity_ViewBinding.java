/*
 * Connects MobileActivity's layout to its fields and click handlers. The constructor finds the
 * phone TextView and both clickable views and sends their clicks, through debouncing listeners, to
 * enterChangeMobile and delMobile. It keeps the clickable views so that unbind can detach their
 * listeners and clear every reference it set.
 */
package com.cylebex.enlighten.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MobileActivity_ViewBinding implements Unbinder {
  private MobileActivity target;

  private View viewChangeMobile;

  private View viewDelMobile;

  @UiThread
  public MobileActivity_ViewBinding(MobileActivity target) {
    // This form searches the whole window decor view, so setContentView has to run before it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileActivity_ViewBinding(final MobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout. The string names the member in that error message.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_mobile, "method 'enterChangeMobile'");
    viewChangeMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterChangeMobile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_mobile, "method 'delMobile'");
    viewDelMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delMobile(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;

    // Detaching the listeners stops later clicks from reaching an activity that is no longer
    // bound.
    viewChangeMobile.setOnClickListener(null);
    viewChangeMobile = null;
    viewDelMobile.setOnClickListener(null);
    viewDelMobile = null;
  }
}
