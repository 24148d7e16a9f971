/*
 * Binds HomePageActivity's views and click handlers from an inflated view tree, then undoes the
 * binding on unbind. The constructor looks up each required view by id, assigns it to a field on
 * the activity, and hooks three of them to the activity's onViewClick through debouncing
 * listeners. The clickable views are also kept here so unbind can detach their listeners. unbind
 * must be called at most once after construction, since a second call throws.
 */
package com.minonix.rtoyapp.home.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.view.CustomTabView;
import com.minonix.rtoyapp.common.view.HomePageDataInfoChangeView;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; null here means the bindings are already
   * gone.
   */
  private HomePageActivity target;

  /**
   * The clickable views are stored separately from the activity's fields so their listeners can
   * still be removed in unbind, including the back view, which has no field on the activity.
   */
  private View homepageMoreView;


  private View rightCdView;

  private View backView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }


  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is missing, so a missing
    // required view fails here with a readable message.
    view = Utils.findRequiredView(source, R.id.homepage_more, "field 'mHomepageMore' and method 'onViewClick'");
    target.mHomepageMore = Utils.castView(view, R.id.homepage_more, "field 'mHomepageMore'", ImageView.class);
    homepageMoreView = view;
    // A debouncing listener ignores rapid repeat taps, so onViewClick is not fired twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mHomepagePuddingName = Utils.findRequiredViewAsType(source, R.id.homepage_pudding_name, "field 'mHomepagePuddingName'", TextView.class);
    target.mHomepageTopBg = Utils.findRequiredViewAsType(source, R.id.id_bg_home_pudding_rl, "field 'mHomepageTopBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection_play_music, "field 'mRightCDIV' and method 'onViewClick'");
    target.mRightCDIV = Utils.castView(view, R.id.iv_collection_play_music, "field 'mRightCDIV'", ImageView.class);
    rightCdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mCentersFragmentFl = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'mCentersFragmentFl'", FrameLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.homepage_tab_view, "field 'mTabView'", CustomTabView.class);
    target.mHomepageDateAnimation = Utils.findRequiredViewAsType(source, R.id.homepage_date_animation, "field 'mHomepageDateAnimation'", HomePageDataInfoChangeView.class);
    // The back button is bound for its click only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.homepage_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the already-cleared state.
    this.target = null;

    target.mHomepageMore = null;
    target.mHomepagePuddingName = null;
    target.mHomepageTopBg = null;
    target.mRightCDIV = null;
    target.mCentersFragmentFl = null;
    target.rootContainer = null;
    target.mTabView = null;
    target.mHomepageDateAnimation = null;

    // Detaching listeners drops the anonymous classes' references to the activity, letting it be
    // collected after unbind.
    homepageMoreView.setOnClickListener(null);
    homepageMoreView = null;
    rightCdView.setOnClickListener(null);
    rightCdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
