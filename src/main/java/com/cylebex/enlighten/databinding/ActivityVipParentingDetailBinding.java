/*
 * Holds typed references to the views of the activity_vip_parenting_detail layout, whose root is a
 * LinearLayout. A caller can inflate the layout through either inflate method, or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up every required child id in a fixed
 * order and builds the instance. If an id is absent, bind throws a NullPointerException naming it
 * and returns no partly filled binding. The fields are final, so the same view objects stay
 * reachable for as long as the binding is kept.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.ObservableScrollView;

/**
 * Implements ViewBinding so that code holding only the interface can still reach the root through
 * getRoot. Every other field refers to a view found below that root.
 */
public final class ActivityVipParentingDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it received and stores it here, so this is the
   * same object that was passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bgFilter;

  @NonNull
  public final View bgMonthFilter;

  @NonNull
  public final View bottomLine;

  /**
   * Nested binding for the view found under id empty. Only the nested binding is kept, not the raw
   * view.
   */
  @NonNull
  public final EmptyLayoutBinding empty;

  /**
   * Nested binding for the view under id error, built the same way as empty.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final FrameLayout flCategoryGrid;

  @NonNull
  public final FrameLayout flMonthFilter;

  @NonNull
  public final IconFontTextView ivArrow;

  @NonNull
  public final LinearLayout llCategoryWhole;

  @NonNull
  public final LinearLayout llMonthFilter;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlCategoryMore;

  @NonNull
  public final RecyclerView rvGameCategory;

  @NonNull
  public final RecyclerView rvGameCategoryGrid;

  @NonNull
  public final RecyclerView rvGameMonthFilter;

  /**
   * Typed as NestInRecyclerView, not RecyclerView, so the view declared under rv_games must be
   * that class or a subclass.
   */
  @NonNull
  public final NestInRecyclerView rvGames;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ZhTextView tvBabyLabel;

  @NonNull
  public final TextView tvCategoryWhole;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ZhXiTextView tvMonthFilter;

  @NonNull
  public final TextView tvNoMoreData;

  @NonNull
  public final ZhTextView ztvPageTitle;

  public ActivityVipParentingDetailBinding(@NonNull LinearLayout rootView, @NonNull View bgFilter,
      @NonNull View bgMonthFilter, @NonNull View bottomLine, @NonNull EmptyLayoutBinding empty,
      @NonNull ErrorLayoutBinding error, @NonNull FrameLayout flCategoryGrid,
      @NonNull FrameLayout flMonthFilter, @NonNull IconFontTextView ivArrow,
      @NonNull LinearLayout llCategoryWhole, @NonNull LinearLayout llMonthFilter,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlCategoryMore,
      @NonNull RecyclerView rvGameCategory, @NonNull RecyclerView rvGameCategoryGrid,
      @NonNull RecyclerView rvGameMonthFilter, @NonNull NestInRecyclerView rvGames,
      @NonNull ObservableScrollView scrollView, @NonNull ZhTextView tvBabyLabel,
      @NonNull TextView tvCategoryWhole, @NonNull TextView tvFail, @NonNull TextView tvLoading,
      @NonNull ZhXiTextView tvMonthFilter, @NonNull TextView tvNoMoreData,
      @NonNull ZhTextView ztvPageTitle) {
    this.rootView = rootView;
    this.bgFilter = bgFilter;
    this.bgMonthFilter = bgMonthFilter;
    this.bottomLine = bottomLine;
    this.empty = empty;
    this.error = error;
    this.flCategoryGrid = flCategoryGrid;
    this.flMonthFilter = flMonthFilter;
    this.ivArrow = ivArrow;
    this.llCategoryWhole = llCategoryWhole;
    this.llMonthFilter = llMonthFilter;
    this.llTitle = llTitle;
    this.rlCategoryMore = rlCategoryMore;
    this.rvGameCategory = rvGameCategory;
    this.rvGameCategoryGrid = rvGameCategoryGrid;
    this.rvGameMonthFilter = rvGameMonthFilter;
    this.rvGames = rvGames;
    this.scrollView = scrollView;
    this.tvBabyLabel = tvBabyLabel;
    this.tvCategoryWhole = tvCategoryWhole;
    this.tvFail = tvFail;
    this.tvLoading = tvLoading;
    this.tvMonthFilter = tvMonthFilter;
    this.tvNoMoreData = tvNoMoreData;
    this.ztvPageTitle = ztvPageTitle;
  }

  /**
   * Return type is narrowed to LinearLayout, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipParentingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere. The caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipParentingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that the inflater returns the layout root itself rather
    // than the parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_vip_parenting_detail, parent, false);
    // Attaching is done here by hand instead. parent must be non-null whenever attachToParent is
    // true, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an existing view tree onto the fields. It can be called on a tree inflated elsewhere,
   * provided the root is a LinearLayout and every required id exists below it.
   */
  @NonNull
  public static ActivityVipParentingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // A successful lookup falls through to the next one. The first null jumps past the constructor
    // call to the throw, with id still holding the missing view's id. Lookups run in the order
    // listed, so if both tv_fail and tv_loading are absent, the message names tv_fail and
    // tv_loading is never looked up.
    missingId: {
      id = R.id.bg_filter;
      View bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

      id = R.id.bg_month_filter;
      View bgMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgMonthFilter == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining ids are
      // checked. If a later id is missing, the exception is thrown and this nested binding is
      // discarded.
      EmptyLayoutBinding binding_empty = EmptyLayoutBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.fl_category_grid;
      FrameLayout flCategoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (flCategoryGrid == null) {
        break missingId;
      }

      id = R.id.fl_month_filter;
      FrameLayout flMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (flMonthFilter == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      IconFontTextView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_category_whole;
      LinearLayout llCategoryWhole = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryWhole == null) {
        break missingId;
      }

      id = R.id.ll_month_filter;
      LinearLayout llMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMonthFilter == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_category_more;
      RelativeLayout rlCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryMore == null) {
        break missingId;
      }

      id = R.id.rv_game_category;
      RecyclerView rvGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGameCategory == null) {
        break missingId;
      }

      id = R.id.rv_game_category_grid;
      RecyclerView rvGameCategoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGameCategoryGrid == null) {
        break missingId;
      }

      id = R.id.rv_game_month_filter;
      RecyclerView rvGameMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvGameMonthFilter == null) {
        break missingId;
      }

      id = R.id.rv_games;
      // findChildViewById returns a generic type, so its result is cast implicitly to
      // NestInRecyclerView here. A view of another class under rv_games therefore fails with
      // ClassCastException, not with the missing-view exception.
      NestInRecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_baby_label;
      ZhTextView tvBabyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyLabel == null) {
        break missingId;
      }

      id = R.id.tv_category_whole;
      TextView tvCategoryWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryWhole == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_month_filter;
      ZhXiTextView tvMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      id = R.id.ztv_page_title;
      ZhTextView ztvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvPageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException, but only after all of the lookups have passed.
      return new ActivityVipParentingDetailBinding((LinearLayout) rootView, bgFilter, bgMonthFilter,
          bottomLine, binding_empty, binding_error, flCategoryGrid, flMonthFilter, ivArrow,
          llCategoryWhole, llMonthFilter, llTitle, rlCategoryMore, rvGameCategory,
          rvGameCategoryGrid, rvGameMonthFilter, rvGames, scrollView, tvBabyLabel,
          tvCategoryWhole, tvFail, tvLoading, tvMonthFilter, tvNoMoreData, ztvPageTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/bg_filter for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller therefore never receives a binding with a null field from bind. The exception
    // type is NullPointerException even though nothing here was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
