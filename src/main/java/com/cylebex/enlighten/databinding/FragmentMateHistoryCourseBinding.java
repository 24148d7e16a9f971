/*
 * Binds the fragment_mate_history_course layout to its ConstraintLayout root and ten child views,
 * including a SmartRefreshLayout, a RecyclerView, a SwitchView and three TextViews. Both inflate
 * overloads end in bind, which checks each child by id in turn and builds the binding only after
 * all ten are found. Otherwise it throws, naming the first absent id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.SwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references only, so a new instance is needed for each new inflation of the layout.
 */
public final class FragmentMateHistoryCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMateHistoryList;

  @NonNull
  public final SwitchView switchFilterValid;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilterValid;

  @NonNull
  public final TextView tvTotalConsume;

  /**
   * Assigns fields straight from the arguments; nothing here checks them, so the non-null promise
   * rests on bind.
   */
  public FragmentMateHistoryCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNetError,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMateHistoryList,
      @NonNull SwitchView switchFilterValid, @NonNull TextView tvEmpty,
      @NonNull TextView tvFilterValid, @NonNull TextView tvTotalConsume) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clTop = clTop;
    this.llEmpty = llEmpty;
    this.llNetError = llNetError;
    this.refreshLayout = refreshLayout;
    this.rvMateHistoryList = rvMateHistoryList;
    this.switchFilterValid = switchFilterValid;
    this.tvEmpty = tvEmpty;
    this.tvFilterValid = tvFilterValid;
    this.tvTotalConsume = tvTotalConsume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateHistoryCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateHistoryCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root even when a parent
    // is given. The addView below attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_mate_history_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateHistoryCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, with cl_filter and cl_top present but ll_empty missing, id holds
      // R.id.ll_empty at the break and the thrown message names that id.
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_net_error;
      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, and the lookup matches it
      // exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mate_history_list;
      RecyclerView rvMateHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvMateHistoryList == null) {
        break missingId;
      }

      id = R.id.switch_filter_valid;
      SwitchView switchFilterValid = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterValid == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_filter_valid;
      TextView tvFilterValid = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValid == null) {
        break missingId;
      }

      id = R.id.tv_total_consume;
      TextView tvTotalConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsume == null) {
        break missingId;
      }

      // The root cast comes last, after all ten lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentMateHistoryCourseBinding((ConstraintLayout) rootView, clFilter, clTop,
          llEmpty, llNetError, refreshLayout, rvMateHistoryList, switchFilterValid, tvEmpty,
          tvFilterValid, tvTotalConsume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException at bind time rather than later, when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
