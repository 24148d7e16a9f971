/*
 * Binds the activity_mate_exchange_course layout, rooted in a ConstraintLayout, to an object with
 * eleven final fields for its child views. The inflate methods create the tree and call bind,
 * which looks each child up by ID in field order. bind either returns a complete binding or throws
 * naming the first ID it could not find. Two fields are RecyclerViews and one is a
 * SmartRefreshLayout, and the binding itself sets no adapter, layout manager or listener on them.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMateExchangeCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalender;

  @NonNull
  public final ConstraintLayout clExpandCalender;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final IconFontTextView iftBack;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed to the SmartRefreshLayout library class, so the view with ID refreshLayout must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCalender;

  @NonNull
  public final RecyclerView rvMateExchangeList;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores all twelve references as passed; nothing here checks them, so only bind guarantees they
   * are non-null.
   */
  public ActivityMateExchangeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalender, @NonNull ConstraintLayout clExpandCalender,
      @NonNull ConstraintLayout clTop, @NonNull IconFontTextView iftBack,
      @NonNull ImageView ivCalender, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCalender,
      @NonNull RecyclerView rvMateExchangeList, @NonNull TextView tvCenterName,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clCalender = clCalender;
    this.clExpandCalender = clExpandCalender;
    this.clTop = clTop;
    this.iftBack = iftBack;
    this.ivCalender = ivCalender;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvCalender = rvCalender;
    this.rvMateExchangeList = rvMateExchangeList;
    this.tvCenterName = tvCenterName;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMateExchangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMateExchangeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps attachment under this method's
    // control; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mate_exchange_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMateExchangeCourseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups follow the field order, so with ll_empty and tv_empty both absent, the message names
    // ll_empty.
    missingId: {
      id = R.id.cl_calender;
      ConstraintLayout clCalender = ViewBindings.findChildViewById(rootView, id);
      if (clCalender == null) {
        break missingId;
      }

      id = R.id.cl_expand_calender;
      ConstraintLayout clExpandCalender = ViewBindings.findChildViewById(rootView, id);
      if (clExpandCalender == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ift_back;
      IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
      if (iftBack == null) {
        break missingId;
      }

      id = R.id.iv_calender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_calender;
      RecyclerView rvCalender = ViewBindings.findChildViewById(rootView, id);
      if (rvCalender == null) {
        break missingId;
      }

      id = R.id.rv_mate_exchange_list;
      RecyclerView rvMateExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (rvMateExchangeList == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Only reached once every lookup returned non-null. The root is cast last, so a root that is
      // not a ConstraintLayout passes the searches and then throws ClassCastException.
      return new ActivityMateExchangeCourseBinding((ConstraintLayout) rootView, clCalender,
          clExpandCalender, clTop, iftBack, ivCalender, llEmpty, refreshLayout, rvCalender,
          rvMateExchangeList, tvCenterName, tvEmpty);
    }
    // id keeps the value set just before the failed lookup, so getResourceName names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
