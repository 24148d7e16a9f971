/*
 * Binds ExhangeInfoPopUp to its inflated layout. It fills six text fields and both button fields
 * on the dialog, and sends both buttons through debouncing listeners to the same onClick, which
 * tells them apart by id. The button views are kept so unbind can detach their listeners.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ExhangeInfoPopUp_ViewBinding implements Unbinder {
  public ExhangeInfoPopUp target;

  public View sureView;

  public View cancelView;

  @UiThread
  public ExhangeInfoPopUp_ViewBinding(final ExhangeInfoPopUp target, View source) {
    this.target = target;

    View view;
    target.mclass1 = Utils.findRequiredViewAsType(source, R.id.tv_class1, "field 'mclass1'", TextView.class);
    target.mclass2 = Utils.findRequiredViewAsType(source, R.id.tv_class2, "field 'mclass2'", TextView.class);
    target.mclass3 = Utils.findRequiredViewAsType(source, R.id.tv_class3, "field 'mclass3'", TextView.class);
    target.mExchangeClass1 = Utils.findRequiredViewAsType(source, R.id.tv_exchange_class1, "field 'mExchangeClass1'", TextView.class);
    target.mExchangeClass12 = Utils.findRequiredViewAsType(source, R.id.tv_exchange_class2, "field 'mExchangeClass12'", TextView.class);
    target.mExchangeClass3 = Utils.findRequiredViewAsType(source, R.id.tv_exchange_class3, "field 'mExchangeClass3'", TextView.class);
    // The button view is looked up once and then used in two ways: cast into the mSure field and
    // given the click listener. It is also kept in sureView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.tv_sure, "field 'mSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel follows the same pattern and goes to the same onClick, so the handler's id check is
    // what separates the two buttons.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhangeInfoPopUp target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mclass1 = null;
    target.mclass2 = null;
    target.mclass3 = null;
    target.mExchangeClass1 = null;
    target.mExchangeClass12 = null;
    target.mExchangeClass3 = null;
    target.mSure = null;
    target.mCancel = null;

    // Detaching the listeners drops the anonymous classes that capture the dialog, so the button
    // views no longer hold it.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
