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
 * View binding of fragment_mate_reserve_list: the valid-course filter bar over the day's reserved courses, with empty and network-error panels.
 */
public final class FragmentMateReserveListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMateReserveList;

  @NonNull
  public final SwitchView switchFilterValid;

  @NonNull
  public final TextView tvFilterValid;

  public FragmentMateReserveListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFilter, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNetError, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMateReserveList, @NonNull SwitchView switchFilterValid, @NonNull TextView tvFilterValid) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.llEmpty = llEmpty;
    this.llNetError = llNetError;
    this.refreshLayout = refreshLayout;
    this.rvMateReserveList = rvMateReserveList;
    this.switchFilterValid = switchFilterValid;
    this.tvFilterValid = tvFilterValid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateReserveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateReserveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mate_reserve_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateReserveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, R.id.cl_filter);
      if (clFilter == null) {
        id = R.id.cl_filter;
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

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RecyclerView rvMateReserveList = ViewBindings.findChildViewById(rootView, R.id.rv_mate_reserve_list);
      if (rvMateReserveList == null) {
        id = R.id.rv_mate_reserve_list;
        break missingId;
      }

      SwitchView switchFilterValid = ViewBindings.findChildViewById(rootView, R.id.switch_filter_valid);
      if (switchFilterValid == null) {
        id = R.id.switch_filter_valid;
        break missingId;
      }

      TextView tvFilterValid = ViewBindings.findChildViewById(rootView, R.id.tv_filter_valid);
      if (tvFilterValid == null) {
        id = R.id.tv_filter_valid;
        break missingId;
      }

      return new FragmentMateReserveListBinding((ConstraintLayout) rootView, clFilter, llEmpty, llNetError, refreshLayout, rvMateReserveList, switchFilterValid, tvFilterValid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
