/*
 * Fills Loading.LoadingAdapter's sdvLoading and tvStatus fields from an inflated loading layout by
 * id, failing if either view is missing or has another type. unbind nulls both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class Loading$LoadingAdapter_ViewBinding implements Unbinder {
  public Loading.LoadingAdapter target;

  @UiThread
  public Loading$LoadingAdapter_ViewBinding(Loading.LoadingAdapter target, View source) {
    this.target = target;

    target.sdvLoading = Utils.findRequiredViewAsType(source, R.id.sdv_loading, "field 'sdvLoading'", SimpleDraweeView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Loading.LoadingAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvLoading = null;
    target.tvStatus = null;
  }
}
