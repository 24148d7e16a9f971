/*
 * Looks up the RecyclerView and container of a RecentListenFragment layout by id and stores them
 * in its fields, then clears those fields again in unbind.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class RecentListenFragment_ViewBinding implements Unbinder {
  public RecentListenFragment target;

  @UiThread
  public RecentListenFragment_ViewBinding(RecentListenFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecentListenFragment target = this.target;
    // A null target means unbind already ran for this binding, so a repeated call fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlContainer = null;
  }
}
