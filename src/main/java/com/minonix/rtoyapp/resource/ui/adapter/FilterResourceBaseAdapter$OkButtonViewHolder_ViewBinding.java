/*
 * Looks up the btn_ok Button under the given row root and stores it in the holder's okButton
 * field; unbind clears that field again. unbind drops the holder reference first, so a second call
 * throws IllegalStateException.
 */
package com.minonix.rtoyapp.resource.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class FilterResourceBaseAdapter$OkButtonViewHolder_ViewBinding implements Unbinder {
  private FilterResourceBaseAdapter.OkButtonViewHolder holder;

  @UiThread
  public FilterResourceBaseAdapter$OkButtonViewHolder_ViewBinding(FilterResourceBaseAdapter.OkButtonViewHolder holder, View source) {
    this.holder = holder;

    // Fails if the row layout has no view with this id or that view is not a Button.
    holder.okButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterResourceBaseAdapter.OkButtonViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.okButton = null;
  }
}
