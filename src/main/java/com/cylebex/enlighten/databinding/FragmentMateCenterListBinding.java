/*
 * Binds the fragment_mate_center_list layout to its ConstraintLayout root and twelve child views,
 * among them a SmartRefreshLayout, a RecyclerView, two LinearLayouts and a SwitchView. inflate
 * always delegates to bind, and bind resolves the children by id in a fixed order, stopping at the
 * first one not found. A returned binding has every field non-null. A failed bind throws and
 * builds nothing, so callers never receive a partly filled binding.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.SwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field is final and assigned only in the constructor, so one instance always refers to the
 * views of one inflated tree.
 */
public final class FragmentMateCenterListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final IconFontTextView itvBabyName;

  @NonNull
  public final IconFontTextView itvBabyNameArrow;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMateCenterList;

  @NonNull
  public final SwitchView switchAble;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilterAble;

  /**
   * Takes the views as given with no null checks; bind is the path that guarantees them.
   */
  public FragmentMateCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clTop,
      @NonNull IconFontTextView itvBabyName, @NonNull IconFontTextView itvBabyNameArrow,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNetError,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMateCenterList,
      @NonNull SwitchView switchAble, @NonNull TextView tvBabyName, @NonNull TextView tvEmpty,
      @NonNull TextView tvFilterAble) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clTop = clTop;
    this.itvBabyName = itvBabyName;
    this.itvBabyNameArrow = itvBabyNameArrow;
    this.llEmpty = llEmpty;
    this.llNetError = llNetError;
    this.refreshLayout = refreshLayout;
    this.rvMateCenterList = rvMateCenterList;
    this.switchAble = switchAble;
    this.tvBabyName = tvBabyName;
    this.tvEmpty = tvEmpty;
    this.tvFilterAble = tvFilterAble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself. The parent, if
    // any, only shapes layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.fragment_mate_center_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateCenterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments. If both ll_empty and tv_empty
      // were missing, only ll_empty would be reported because its check comes first.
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

      id = R.id.itv_baby_name;
      IconFontTextView itvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (itvBabyName == null) {
        break missingId;
      }

      id = R.id.itv_baby_name_arrow;
      IconFontTextView itvBabyNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvBabyNameArrow == null) {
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

      // This id is refreshLayout in camel case, unlike the snake-case ids around it, so a layout
      // that names it refresh_layout fails this lookup.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mate_center_list;
      RecyclerView rvMateCenterList = ViewBindings.findChildViewById(rootView, id);
      if (rvMateCenterList == null) {
        break missingId;
      }

      id = R.id.switch_able;
      // A view with this id that is not a SwitchView raises ClassCastException at this assignment
      // instead of taking the break.
      SwitchView switchAble = ViewBindings.findChildViewById(rootView, id);
      if (switchAble == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_filter_able;
      TextView tvFilterAble = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAble == null) {
        break missingId;
      }

      return new FragmentMateCenterListBinding((ConstraintLayout) rootView, clFilter, clTop,
          itvBabyName, itvBabyNameArrow, llEmpty, llNetError, refreshLayout, rvMateCenterList,
          switchAble, tvBabyName, tvEmpty, tvFilterAble);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
