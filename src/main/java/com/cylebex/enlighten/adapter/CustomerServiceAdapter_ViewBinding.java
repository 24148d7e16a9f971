/*
 * Fills CustomerServiceAdapter's two image fields from a root view by id, failing if either view
 * is missing or has another type, and unbind clears them again. A second unbind throws
 * IllegalStateException because the first call sets target to null.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class CustomerServiceAdapter_ViewBinding implements Unbinder {
  public CustomerServiceAdapter target;

  @UiThread
  public CustomerServiceAdapter_ViewBinding(CustomerServiceAdapter target, View source) {
    this.target = target;

    target.sdvService = Utils.findRequiredViewAsType(source, R.id.sdv_service, "field 'sdvService'", SimpleDraweeView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvService = null;
    target.ivService = null;
  }
}
