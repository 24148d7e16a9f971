/*
 * Looks up the activity's twelve views by id, casts each to its field type, and attaches click
 * listeners to five views that forward to onClickScan, clickTask or clickHeaderTitle. One local
 * view variable is reused for each clickable view, and a copy of each is kept in a field so that
 * unbind can later remove its listener. unbind clears the target, nulls every bound field and
 * detaches all five listeners; a second call throws.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public class StickoCourseListActivityNew_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is how a repeated unbind is detected.
   */
  public StickoCourseListActivityNew target;

  public View scanView;

  public View taskView;

  public View showGifView;

  public View leftLayoutView;

  public View rightLayoutView;

  @UiThread
  public StickoCourseListActivityNew_ViewBinding(StickoCourseListActivityNew target) {
    // The window's decor view is the root for every lookup, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickoCourseListActivityNew_ViewBinding(final StickoCourseListActivityNew target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mScan' and method 'onClickScan'");
    target.mScan = Utils.castView(view, R.id.iv_scan, "field 'mScan'", IconFontTextView.class);
    scanView = view;
    // The debouncing listener drops a rapid repeat click before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan();
      }
    });
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_bg, "field 'mTopView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'mTask' and method 'clickTask'");
    target.mTask = Utils.castView(view, R.id.iv_task, "field 'mTask'", IconFontTextView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTask();
      }
    });
    // The customer-service view is kept as a plain View, so no cast is applied.
    target.mCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'mCustomerService'");
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'mHeaderLayout'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mCategoryBg = Utils.findRequiredViewAsType(source, R.id.ll_category_bg, "field 'mCategoryBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sdv_show_gif, "field 'mShowGifSdv' and method 'clickHeaderTitle'");
    target.mShowGifSdv = Utils.castView(view, R.id.sdv_show_gif, "field 'mShowGifSdv'", SimpleDraweeView.class);
    showGifView = view;
    // The GIF view passes itself to clickHeaderTitle, so the activity's id switch sends it to the
    // right-tab case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHeaderTitle(v);
      }
    });
    target.mHeaderTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_game, "field 'mHeaderTitleLeft'", TextView.class);
    target.mHeaderTitleBottomLeft = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_game_bottom, "field 'mHeaderTitleBottomLeft'", TextView.class);
    target.mHeaderTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle_show, "field 'mHeaderTitleRight'", TextView.class);
    target.mHeaderTitleBottomRight = Utils.findRequiredViewAsType(source, R.id.view_headerTitle_show_bottom, "field 'mHeaderTitleBottomRight'", TextView.class);
    // The two tab containers have no field in the activity; only their listeners are bound, and
    // the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left_layout, "method 'clickHeaderTitle'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHeaderTitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_layout, "method 'clickHeaderTitle'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHeaderTitle(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StickoCourseListActivityNew target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScan = null;
    target.mTopView = null;
    target.mTask = null;
    target.mCustomerService = null;
    target.mHeaderLayout = null;
    target.mViewPager = null;
    target.mCategoryBg = null;
    target.mShowGifSdv = null;
    target.mHeaderTitleLeft = null;
    target.mHeaderTitleBottomLeft = null;
    target.mHeaderTitleRight = null;
    target.mHeaderTitleBottomRight = null;

    // Listeners are removed after the fields are nulled, using the view references held in this
    // binding.
    scanView.setOnClickListener(null);
    scanView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    showGifView.setOnClickListener(null);
    showGifView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
