/*
 * Copies two views from a row's root view into a BannerViewHolder and later clears them.
 * ButterKnife.bind, called from the holder's constructor, finds this class by name and runs its
 * constructor. unbind works once per instance.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.pageview.LoopViewPagerLayout;

public class BannerViewHolder_ViewBinding implements Unbinder {
  private BannerViewHolder target;

  @UiThread
  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, quoting the field string, if no child has
    // this id, so a layout without it fails at bind time.
    target.searchView = Utils.findRequiredView(source, R.id.search_container, "field 'searchView'");
    // Besides the missing-id check, the found view must be a LoopViewPagerLayout, or an
    // IllegalStateException is thrown.
    target.loopViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.loop_view_pager, "field 'loopViewPagerLayout'", LoopViewPagerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.loopViewPagerLayout = null;
  }
}
