/*
 * Turns the activity_sticko_course_list_new layout into one object whose final fields point at its
 * views. Both inflate overloads end in bind, the one place where lookups happen, and bind can also
 * take a root inflated elsewhere. The root and the flTopBg field are the same ConstraintLayout,
 * and the customer service include is held as its own nested binding rather than a raw view. bind
 * either finds every required view and returns a full binding, or throws naming the first missing
 * id, so a returned binding never holds a null field.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

/**
 * Fields are set once by the constructor and never reassigned; the class adds no listeners or
 * behavior to the views.
 */
public final class ActivityStickoCourseListNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes this same object as flTopBg.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  /**
   * Not a separate child but the root itself, so anything done to it also affects rootView.
   */
  @NonNull
  public final ConstraintLayout flTopBg;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final IconFontTextView ivScan;

  @NonNull
  public final IconFontTextView ivTask;

  /**
   * Built by LayoutCustomerServiceBinding.bind from the view with id layout_customer_service; the
   * included layout's inner views are reached through this object.
   */
  @NonNull
  public final LayoutCustomerServiceBinding layoutCustomerService;

  @NonNull
  public final RelativeLayout llCategoryBg;

  @NonNull
  public final ConstraintLayout llHeaderContent;

  @NonNull
  public final LinearLayout llLeftLayout;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final NoScrollViewPager noScrollViewpager;

  @NonNull
  public final SimpleDraweeView sdvShowGif;

  @NonNull
  public final ZhTextView tvHeaderTitleGame;

  @NonNull
  public final ZhTextView tvHeaderTitleShow;

  @NonNull
  public final TextView viewHeaderTitleGameBottom;

  @NonNull
  public final TextView viewHeaderTitleShowBottom;

  /**
   * Stores the references as given, without checks; only bind guarantees they are non-null and
   * correctly typed.
   */
  public ActivityStickoCourseListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull ConstraintLayout flTopBg, @NonNull IconFontTextView ivBack,
      @NonNull IconFontTextView ivScan, @NonNull IconFontTextView ivTask,
      @NonNull LayoutCustomerServiceBinding layoutCustomerService,
      @NonNull RelativeLayout llCategoryBg, @NonNull ConstraintLayout llHeaderContent,
      @NonNull LinearLayout llLeftLayout, @NonNull LinearLayout llRightLayout,
      @NonNull NoScrollViewPager noScrollViewpager, @NonNull SimpleDraweeView sdvShowGif,
      @NonNull ZhTextView tvHeaderTitleGame, @NonNull ZhTextView tvHeaderTitleShow,
      @NonNull TextView viewHeaderTitleGameBottom, @NonNull TextView viewHeaderTitleShowBottom) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flTopBg = flTopBg;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.ivTask = ivTask;
    this.layoutCustomerService = layoutCustomerService;
    this.llCategoryBg = llCategoryBg;
    this.llHeaderContent = llHeaderContent;
    this.llLeftLayout = llLeftLayout;
    this.llRightLayout = llRightLayout;
    this.noScrollViewpager = noScrollViewpager;
    this.sdvShowGif = sdvShowGif;
    this.tvHeaderTitleGame = tvHeaderTitleGame;
    this.tvHeaderTitleShow = tvHeaderTitleShow;
    this.viewHeaderTitleGameBottom = viewHeaderTitleGameBottom;
    this.viewHeaderTitleShowBottom = viewHeaderTitleShowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no layout params from one and the caller must place
   * getRoot on screen itself.
   */
  @NonNull
  public static ActivityStickoCourseListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickoCourseListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the returned view is the layout root; the add below attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sticko_course_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickoCourseListNewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is set before each search, so after a break it still names the view not found; when
    // several are missing, the order of checks decides which one is reported.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // findChildViewById looks only at the root's descendants, so the root is taken directly as
      // flTopBg; this cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout flTopBg = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      // The found view is cast to the variable's type, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      IconFontTextView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_task;
      IconFontTextView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      View layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }
      // The constructor takes this wrapper, not the raw included view.
      LayoutCustomerServiceBinding binding_layoutCustomerService = LayoutCustomerServiceBinding.bind(layoutCustomerService);

      id = R.id.ll_category_bg;
      RelativeLayout llCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryBg == null) {
        break missingId;
      }

      id = R.id.ll_header_content;
      ConstraintLayout llHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContent == null) {
        break missingId;
      }

      id = R.id.ll_left_layout;
      LinearLayout llLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLeftLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.no_scroll_viewpager;
      NoScrollViewPager noScrollViewpager = ViewBindings.findChildViewById(rootView, id);
      if (noScrollViewpager == null) {
        break missingId;
      }

      id = R.id.sdv_show_gif;
      SimpleDraweeView sdvShowGif = ViewBindings.findChildViewById(rootView, id);
      if (sdvShowGif == null) {
        break missingId;
      }

      id = R.id.tv_headerTitle_game;
      ZhTextView tvHeaderTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleGame == null) {
        break missingId;
      }

      id = R.id.tv_headerTitle_show;
      ZhTextView tvHeaderTitleShow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleShow == null) {
        break missingId;
      }

      id = R.id.view_headerTitle_game_bottom;
      TextView viewHeaderTitleGameBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitleGameBottom == null) {
        break missingId;
      }

      id = R.id.view_headerTitle_show_bottom;
      TextView viewHeaderTitleShowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitleShowBottom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView field,
      // the same object already held as flTopBg.
      return new ActivityStickoCourseListNewBinding((ConstraintLayout) rootView, emptyView,
          flTopBg, ivBack, ivScan, ivTask, binding_layoutCustomerService, llCategoryBg,
          llHeaderContent, llLeftLayout, llRightLayout, noScrollViewpager, sdvShowGif,
          tvHeaderTitleGame, tvHeaderTitleShow, viewHeaderTitleGameBottom,
          viewHeaderTitleShowBottom);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_scan yields a message
    // ending in id/iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
