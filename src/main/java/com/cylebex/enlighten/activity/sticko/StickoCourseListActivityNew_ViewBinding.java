/*
 * Binds the views of the course-list screen into fields on a StickoCourseListActivityNew and
 * routes clicks on four of those views to its handler methods. The constructor looks up each view
 * by resource id, stores it in the target's field and keeps its own reference to each clickable
 * view. unbind() reverses this: it clears the target's fields, detaches the click listeners and
 * drops those references. The constructor must run before unbind(), and unbind() may run only
 * once.
 */
package com.cylebex.enlighten.activity.sticko;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

/**
 * Holds the bound activity between the constructor and unbind(); unbind() uses a null value to
 * detect a second call.
 */
public class StickoCourseListActivityNew_ViewBinding implements Unbinder {
  private StickoCourseListActivityNew target;

  /**
   * Kept only so that unbind() can remove the click listener it set, because the view lookups are
   * not repeated there.
   */
  private View taskView;

  private View showGifView;

  private View leftLayout;

  private View rightLayout;

  /**
   * Binds against the window's decor view, so every id is looked up across the whole activity
   * layout.
   */
  @UiThread
  public StickoCourseListActivityNew_ViewBinding(StickoCourseListActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is missing from source, and each castView or
   * AsType call throws if the view has another type, so a layout change fails here on creation
   * rather than later.
   */
  @UiThread
  public StickoCourseListActivityNew_ViewBinding(final StickoCourseListActivityNew target,
      View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error message raised when this lookup fails.
    target.mScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mScan'", IconFontTextView.class);
    target.mNotActivationView = Utils.findRequiredViewAsType(source, R.id.sdv_not_activation_bg, "field 'mNotActivationView'", SimpleDraweeView.class);
    target.mActivationView = Utils.findRequiredViewAsType(source, R.id.sdv_activation_bg, "field 'mActivationView'", SimpleDraweeView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_bg, "field 'mTopView'", FrameLayout.class);
    // The task icon fills a field and also gets a click handler, so it is found once and the
    // result is reused for both.
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'mTask' and method 'clickTask'");
    target.mTask = Utils.castView(view, R.id.iv_task, "field 'mTask'", IconFontTextView.class);
    taskView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // clickTask does not run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTask();
      }
    });
    target.mCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'mCustomerService'");
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'mHeaderLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mViewHover = Utils.findRequiredViewAsType(source, R.id.headerScrollView, "field 'mViewHover'", HeaderScrollView.class);
    target.mCategoryBg = Utils.findRequiredViewAsType(source, R.id.ll_category_bg, "field 'mCategoryBg'", RelativeLayout.class);
    // The GIF view and both title layouts below share clickHeaderTitle, which gets the clicked
    // view and can tell the sources apart from it.
    view = Utils.findRequiredView(source, R.id.sdv_show_gif, "field 'mShowGifSdv' and method 'clickHeaderTitle'");
    target.mShowGifSdv = Utils.castView(view, R.id.sdv_show_gif, "field 'mShowGifSdv'", SimpleDraweeView.class);
    showGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeaderTitle(p0);
      }
    });
    target.mHeaderTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_game, "field 'mHeaderTitleLeft'", TextView.class);
    target.mHeaderTitleBottomLeft = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_game_bottom, "field 'mHeaderTitleBottomLeft'", TextView.class);
    target.mHeaderTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_show, "field 'mHeaderTitleRight'", TextView.class);
    target.mHeaderTitleBottomRight = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_show_bottom, "field 'mHeaderTitleBottomRight'", TextView.class);
    // The left and right title layouts fill no field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.ll_left_layout, "method 'clickHeaderTitle'");
    leftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeaderTitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_layout, "method 'clickHeaderTitle'");
    rightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeaderTitle(p0);
      }
    });
  }

  /**
   * The target is cleared before its fields are, so a second call throws instead of running
   * cleanup twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    StickoCourseListActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScan = null;
    target.mNotActivationView = null;
    target.mActivationView = null;
    target.mTopView = null;
    target.mTask = null;
    target.mCustomerService = null;
    target.mHeaderLayout = null;
    target.mViewPager = null;
    target.mViewHover = null;
    target.mCategoryBg = null;
    target.mShowGifSdv = null;
    target.mHeaderTitleLeft = null;
    target.mHeaderTitleBottomLeft = null;
    target.mHeaderTitleRight = null;
    target.mHeaderTitleBottomRight = null;

    // Removing the listener ends the view's hold on the anonymous listener, which references the
    // activity.
    taskView.setOnClickListener(null);
    taskView = null;
    showGifView.setOnClickListener(null);
    showGifView = null;
    leftLayout.setOnClickListener(null);
    leftLayout = null;
    rightLayout.setOnClickListener(null);
    rightLayout = null;
  }
}
