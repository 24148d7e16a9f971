/*
 * Looks up the tv_content TextView under the given row root and stores it in the holder's
 * tvContent field; unbind clears that field again. unbind drops the holder reference first, so a
 * second call throws IllegalStateException.
 */
package com.minonix.rtoyapp.resource.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class FilterResourceBaseAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private FilterResourceBaseAdapter.ContentViewHolder holder;

  @UiThread
  public FilterResourceBaseAdapter$ContentViewHolder_ViewBinding(FilterResourceBaseAdapter.ContentViewHolder holder, View source) {
    this.holder = holder;

    // Fails if the row layout has no view with this id or that view is not a TextView.
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterResourceBaseAdapter.ContentViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvContent = null;
  }
}
