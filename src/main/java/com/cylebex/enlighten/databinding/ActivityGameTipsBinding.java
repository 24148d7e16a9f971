/*
 * Wraps the activity_game_tips layout, rooted in a LinearLayout, as typed fields. inflate creates
 * the view tree and bind fills the seventeen constructor arguments. bind looks up sixteen ids
 * under the root in the same order as the fields, from bg_month_filter to tv_no_more_data. Two of
 * them, empty and error, are included layouts wrapped by their own binding classes. The first id
 * without a view stops binding with a NullPointerException naming it, so no instance exists with a
 * missing view.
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
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class ActivityGameTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so the view under R.id.bg_month_filter may be of any view class.
   */
  @NonNull
  public final View bgMonthFilter;

  /**
   * Holds the binding of the included empty layout, built by EmptyLayoutBinding.bind from the view
   * under R.id.empty.
   */
  @NonNull
  public final EmptyLayoutBinding empty;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final FrameLayout flAbnormalLayout;

  @NonNull
  public final FrameLayout flMonthFilter;

  @NonNull
  public final IconFontTextView ivArrow;

  /**
   * Typed as RelativeLayout despite its prefix; bind casts the view under R.id.ll_month_filter to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llMonthFilter;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvGameMonthFilter;

  /**
   * Typed as NestInRecyclerView, while rvGameMonthFilter is a plain RecyclerView. Each view must
   * match its own declared class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final NestInRecyclerView rvGameTips;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvBabyLabel;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMonthFilter;

  @NonNull
  public final TextView tvNoMoreData;

  public ActivityGameTipsBinding(@NonNull LinearLayout rootView, @NonNull View bgMonthFilter,
      @NonNull EmptyLayoutBinding empty, @NonNull ErrorLayoutBinding error,
      @NonNull FrameLayout flAbnormalLayout, @NonNull FrameLayout flMonthFilter,
      @NonNull IconFontTextView ivArrow, @NonNull RelativeLayout llMonthFilter,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvGameMonthFilter,
      @NonNull NestInRecyclerView rvGameTips, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tvBabyLabel, @NonNull TextView tvFail, @NonNull TextView tvLoading,
      @NonNull TextView tvMonthFilter, @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.bgMonthFilter = bgMonthFilter;
    this.empty = empty;
    this.error = error;
    this.flAbnormalLayout = flAbnormalLayout;
    this.flMonthFilter = flMonthFilter;
    this.ivArrow = ivArrow;
    this.llMonthFilter = llMonthFilter;
    this.llTitle = llTitle;
    this.rvGameMonthFilter = rvGameMonthFilter;
    this.rvGameTips = rvGameTips;
    this.scrollView = scrollView;
    this.tvBabyLabel = tvBabyLabel;
    this.tvFail = tvFail;
    this.tvLoading = tvLoading;
    this.tvMonthFilter = tvMonthFilter;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params, but the root is attached only through
    // addView below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg_month_filter;
      // Assigned to View, so this lookup only checks presence and never fails on type.
      View bgMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgMonthFilter == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Wrapped right after its null check and before error is looked up, so the empty binding
      // exists before later lookups run.
      EmptyLayoutBinding binding_empty = EmptyLayoutBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error layout is handled like empty: found as a plain View, then passed to its
      // binding's bind.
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

      id = R.id.rv_game_tips;
      // The generic lookup casts to NestInRecyclerView here; a view of another class throws
      // ClassCastException instead of reaching the missing-id path.
      NestInRecyclerView rvGameTips = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTips == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_baby_label;
      TextView tvBabyLabel = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups found a view; the root is cast to LinearLayout, so a
      // root of any other class throws ClassCastException.
      return new ActivityGameTipsBinding((LinearLayout) rootView, bgMonthFilter, binding_empty,
          binding_error, flAbnormalLayout, flMonthFilter, ivArrow, llMonthFilter, llTitle,
          rvGameMonthFilter, rvGameTips, scrollView, tvBabyLabel, tvFail, tvLoading, tvMonthFilter,
          tvNoMoreData);
    }
    // id holds the last assigned value, which is the id whose lookup failed. If tv_fail and
    // tv_loading are both missing, tv_fail is reported, because it is checked first. The message
    // then ends with a name of the form package:id/tv_fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
