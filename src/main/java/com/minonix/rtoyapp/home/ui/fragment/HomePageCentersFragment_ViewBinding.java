/*
 * Connects HomePageCentersFragment's recycleView to the view with id recycle_view under a root
 * view, throwing if it is missing or of another type. unbind nulls the field, and a second call
 * throws.
 */
package com.minonix.rtoyapp.home.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class HomePageCentersFragment_ViewBinding implements Unbinder {
  private HomePageCentersFragment target;

  @UiThread
  public HomePageCentersFragment_ViewBinding(HomePageCentersFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageCentersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
