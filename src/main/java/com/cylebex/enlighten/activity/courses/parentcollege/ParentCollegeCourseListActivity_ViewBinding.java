/*
 * Binds views from a ParentCollegeCourseListActivity layout into the activity's fields, wires five
 * clickable views to its handler methods, and undoes both on unbind. The constructor looks up each
 * id under a root view. It assigns the typed fields on the activity and keeps the clickable views
 * in this object's own fields, which unbind later needs to detach their listeners. Construction
 * must come after the activity's content is in place, because every lookup is required. Unbind may
 * run only once.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class ParentCollegeCourseListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  public ParentCollegeCourseListActivity activity;

  /**
   * This field and the four view fields below keep a clickable view so unbind can remove its
   * listener; they are set only in the two-argument constructor.
   */
  public View buyNowView;

  public View taskView;

  public View gameHeaderView;

  public View descHeaderView;

  public View freeToTryView;

  @UiThread
  public ParentCollegeCourseListActivity_ViewBinding(ParentCollegeCourseListActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ParentCollegeCourseListActivity_ViewBinding(ParentCollegeCourseListActivity activity,
      View source) {
    this.activity = activity;

    // Each required lookup throws if the id is missing or the view has another class; the quoted
    // text names the field in that error message.
    activity.mBackView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackView'", IconFontTextView.class);
    activity.mLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mLessonTitle'", TextView.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    activity.mRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'mRootLayout'", FrameLayout.class);
    activity.mHeaderTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mHeaderTitleLayout'", LinearLayout.class);
    activity.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    activity.mViewHover = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'mViewHover'", HeaderScrollView.class);
    activity.mHeaderIcon = Utils.findRequiredViewAsType(source, R.id.sdv_header_icon, "field 'mHeaderIcon'", SimpleDraweeView.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mTvCoacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_coacher_desc, "field 'mTvCoacherDesc'", TextView.class);
    activity.mTvLessonCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_count, "field 'mTvLessonCount'", TextView.class);
    activity.mTvLearnerCount = Utils.findRequiredViewAsType(source, R.id.tv_leaner_count, "field 'mTvLearnerCount'", TextView.class);
    activity.mIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_game, "field 'mIntroductionTitle'", TextView.class);
    activity.mCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_desc, "field 'mCategoryTitle'", TextView.class);
    activity.mIntroductionBottom = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_game_bottom, "field 'mIntroductionBottom'", TextView.class);
    activity.mCategoryBottom = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_desc_bottom, "field 'mCategoryBottom'", TextView.class);
    activity.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mBottomBarLayout'", RelativeLayout.class);
    activity.mDeleteAmount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_amount, "field 'mDeleteAmount'", TextView.class);
    // The buy-now view serves both a field and a click handler, so it is found untyped once, cast
    // for the field, and reused for the listener; the error text names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mRealAmount' and method 'clickBuyNow'");
    activity.mRealAmount = Utils.castView(view, R.id.tv_buy_now, "field 'mRealAmount'", TextView.class);
    buyNowView = view;
    // The debouncing listener drops rapid repeat taps and forwards the rest to the activity
    // captured by this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'goToTask'");
    activity.ivTask = Utils.castView(view, R.id.iv_task, "field 'ivTask'", IconFontTextView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.goToTask();
      }
    });
    // The header and free-trial views are bound only for clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_header_game, "method 'gotoIntroduction'");
    gameHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.gotoIntroduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_desc, "method 'gotoCategory'");
    descHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.gotoCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_to_try_layout, "method 'clickFreeToTry'");
    freeToTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickFreeToTry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCollegeCourseListActivity activity = this.activity;
    // A second unbind throws here, because the first one already nulled the stored activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing the activity's view fields drops its references to the old view tree.
    activity.mBackView = null;
    activity.mLessonTitle = null;
    activity.mViewPager = null;
    activity.mRootLayout = null;
    activity.mHeaderTitleLayout = null;
    activity.mHeaderLayout = null;
    activity.mViewHover = null;
    activity.mHeaderIcon = null;
    activity.mTvTitle = null;
    activity.mTvCoacherDesc = null;
    activity.mTvLessonCount = null;
    activity.mTvLearnerCount = null;
    activity.mIntroductionTitle = null;
    activity.mCategoryTitle = null;
    activity.mIntroductionBottom = null;
    activity.mCategoryBottom = null;
    activity.mBottomBarLayout = null;
    activity.mDeleteAmount = null;
    activity.mRealAmount = null;
    activity.ivTask = null;

    // Listeners are removed before the fields are nulled; each listener captures the activity, so
    // leaving them attached would keep it reachable from the views.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    gameHeaderView.setOnClickListener(null);
    gameHeaderView = null;
    descHeaderView.setOnClickListener(null);
    descHeaderView = null;
    freeToTryView.setOnClickListener(null);
    freeToTryView = null;
  }
}
