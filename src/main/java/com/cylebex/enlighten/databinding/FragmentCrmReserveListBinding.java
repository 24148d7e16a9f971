/*
 * Binds fragment_crm_reserve_list, giving typed access to nine required children under a
 * ConstraintLayout root: clFilter, clTop, llEmpty, llNetError, refreshLayout, rvReserveList,
 * switchFilterValid, tvEmpty and tvFilterValid. Each inflate overload creates the tree and hands
 * it to bind. bind resolves the nine ids in field order and builds the binding only when all of
 * them exist; otherwise it throws, naming the first absent id.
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

public final class FragmentCrmReserveListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * llEmpty and llNetError are both looked up as required, so the layout must declare both ids.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNetError;

  /**
   * The field name matches the id R.id.refreshLayout, which is camel case, unlike the snake-case
   * ids around it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvReserveList;

  @NonNull
  public final SwitchView switchFilterValid;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilterValid;

  /**
   * Parameters follow field order and bind's lookup order; a direct caller must supply non-null
   * views itself, since only bind checks them.
   */
  public FragmentCrmReserveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNetError,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvReserveList,
      @NonNull SwitchView switchFilterValid, @NonNull TextView tvEmpty,
      @NonNull TextView tvFilterValid) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clTop = clTop;
    this.llEmpty = llEmpty;
    this.llNetError = llNetError;
    this.refreshLayout = refreshLayout;
    this.rvReserveList = rvReserveList;
    this.switchFilterValid = switchFilterValid;
    this.tvEmpty = tvEmpty;
    this.tvFilterValid = tvFilterValid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmReserveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmReserveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value as the inflated root rather than parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_crm_reserve_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmReserveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searches run from cl_filter to tv_filter_valid; when several ids are missing, only the
      // earliest in this order is reported.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, R.id.cl_filter);
      if (clFilter == null) {
        id = R.id.cl_filter;
        break missingId;
      }

      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, R.id.cl_top);
      if (clTop == null) {
        id = R.id.cl_top;
        break missingId;
      }

      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
      if (llEmpty == null) {
        id = R.id.ll_empty;
        break missingId;
      }

      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, R.id.ll_net_error);
      if (llNetError == null) {
        id = R.id.ll_net_error;
        break missingId;
      }

      // A view under this id that is not a SmartRefreshLayout fails the implicit generic cast with
      // ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RecyclerView rvReserveList = ViewBindings.findChildViewById(rootView, R.id.rv_reserve_list);
      if (rvReserveList == null) {
        id = R.id.rv_reserve_list;
        break missingId;
      }

      SwitchView switchFilterValid = ViewBindings.findChildViewById(rootView, R.id.switch_filter_valid);
      if (switchFilterValid == null) {
        id = R.id.switch_filter_valid;
        break missingId;
      }

      // tvEmpty is looked up from rootView, not from llEmpty, so it is found wherever it sits in
      // the tree.
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      TextView tvFilterValid = ViewBindings.findChildViewById(rootView, R.id.tv_filter_valid);
      if (tvFilterValid == null) {
        id = R.id.tv_filter_valid;
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout's top; any other root type throws
      // ClassCastException.
      return new FragmentCrmReserveListBinding((ConstraintLayout) rootView, clFilter, clTop,
          llEmpty, llNetError, refreshLayout, rvReserveList, switchFilterValid, tvEmpty,
          tvFilterValid);
    }
    // Resolves the id to a name such as com.cylebex.enlighten:id/tv_empty so the failure names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException, although the cause is a missing layout entry rather than a
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
