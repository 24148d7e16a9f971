/*
 * Holds typed references to the views of the activity_vip_game_detail layout, so callers reach
 * them as fields instead of repeated ID lookups. Either inflate overload builds the view tree and
 * hands its root to bind. Bind looks up every required child by ID in a fixed order and passes the
 * results to the constructor; it can also be called directly on a tree inflated elsewhere. A
 * failed lookup stops construction with a NullPointerException naming the missing ID, so any
 * instance that bind returns has every field set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class ActivityVipGameDetailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bgMonthFilter;

  /**
   * Comes from an included layout: bind wraps the found view in EmptyLayoutBinding, so the
   * children of that layout are reached through this nested binding rather than through fields
   * here.
   */
  @NonNull
  public final EmptyLayoutBinding empty;

  /**
   * Nested binding for another included layout, built the same way as empty from the view found
   * under R.id.error.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final FrameLayout flAbnormalLayout;

  @NonNull
  public final FrameLayout flMonthFilter;

  @NonNull
  public final IconFontTextView ivArrow;

  @NonNull
  public final IconFontTextView ivWarning;

  @NonNull
  public final RelativeLayout llMonthFilter;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvGameMonthFilter;

  @NonNull
  public final NestInRecyclerView rvGames;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvGameBanner;

  @NonNull
  public final ZhTextView tvBabyLabel;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ZhXiTextView tvMonthFilter;

  @NonNull
  public final TextView tvNoMoreData;

  /**
   * Only stores the views and does no lookup or checking, so a caller other than bind must supply
   * a matching set itself.
   */
  public ActivityVipGameDetailBinding(@NonNull LinearLayout rootView, @NonNull View bgMonthFilter,
      @NonNull EmptyLayoutBinding empty, @NonNull ErrorLayoutBinding error,
      @NonNull FrameLayout flAbnormalLayout, @NonNull FrameLayout flMonthFilter,
      @NonNull IconFontTextView ivArrow, @NonNull IconFontTextView ivWarning,
      @NonNull RelativeLayout llMonthFilter, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvGameMonthFilter, @NonNull NestInRecyclerView rvGames,
      @NonNull ObservableScrollView scrollView, @NonNull SimpleDraweeView sdvGameBanner,
      @NonNull ZhTextView tvBabyLabel, @NonNull TextView tvFail, @NonNull TextView tvLoading,
      @NonNull ZhXiTextView tvMonthFilter, @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.bgMonthFilter = bgMonthFilter;
    this.empty = empty;
    this.error = error;
    this.flAbnormalLayout = flAbnormalLayout;
    this.flMonthFilter = flMonthFilter;
    this.ivArrow = ivArrow;
    this.ivWarning = ivWarning;
    this.llMonthFilter = llMonthFilter;
    this.llTitle = llTitle;
    this.rvGameMonthFilter = rvGameMonthFilter;
    this.rvGames = rvGames;
    this.scrollView = scrollView;
    this.sdvGameBanner = sdvGameBanner;
    this.tvBabyLabel = tvBabyLabel;
    this.tvFail = tvFail;
    this.tvLoading = tvLoading;
    this.tvMonthFilter = tvMonthFilter;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the view to place in a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityVipGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from that parent
    // without adding it; attaching happens in the next step only when asked, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.activity_vip_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipGameDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the first view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.bg_month_filter;
      // Searches the views under rootView; null means the tree has no view with this ID.
      View bgMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgMonthFilter == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the
      // remaining IDs are checked.
      EmptyLayoutBinding binding_empty = EmptyLayoutBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.fl_abnormal_layout;
      FrameLayout flAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAbnormalLayout == null) {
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

      id = R.id.iv_warning;
      IconFontTextView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_month_filter;
      RelativeLayout llMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMonthFilter == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_game_month_filter;
      RecyclerView rvGameMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvGameMonthFilter == null) {
        break missingId;
      }

      id = R.id.rv_games;
      NestInRecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_game_banner;
      SimpleDraweeView sdvGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvGameBanner == null) {
        break missingId;
      }

      id = R.id.tv_baby_label;
      ZhTextView tvBabyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyLabel == null) {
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

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityVipGameDetailBinding((LinearLayout) rootView, bgMonthFilter, binding_empty,
          binding_error, flAbnormalLayout, flMonthFilter, ivArrow, ivWarning, llMonthFilter,
          llTitle, rvGameMonthFilter, rvGames, scrollView, sdvGameBanner, tvBabyLabel, tvFail,
          tvLoading, tvMonthFilter, tvNoMoreData);
    }
    // Turns the integer ID into its resource name for the message. For example, if tv_loading were
    // absent, every lookup through tv_fail would pass, id would hold R.id.tv_loading, and the
    // message would end with a name of the form package:id/tv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
