/*
 * Looks up the tv_title TextView under the given row root and stores it in the holder's tvTitle
 * field; unbind clears that field again. unbind drops the holder reference first, so a second call
 * throws IllegalStateException.
 */
package com.minonix.rtoyapp.resource.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class FilterResourceBaseAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private FilterResourceBaseAdapter.TitleViewHolder holder;

  @UiThread
  public FilterResourceBaseAdapter$TitleViewHolder_ViewBinding(FilterResourceBaseAdapter.TitleViewHolder holder, View source) {
    this.holder = holder;

    // Fails if the row layout has no view with this id or that view is not a TextView.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterResourceBaseAdapter.TitleViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvTitle = null;
  }
}
