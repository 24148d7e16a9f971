/*
 * Binds fragment_mate_reserve_course, resolving its filter bar, refresh container, list and two
 * status panels into fields. inflate creates the view tree and hands it to bind. bind looks up the
 * seven children in a fixed order and constructs the binding only if all are present; otherwise it
 * throws for the first absent id. getRoot returns the top ConstraintLayout, and the binding holds
 * nothing beyond these views.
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
 * View binding of fragment_mate_reserve_course: the valid-course filter bar over a refreshable list with empty and network-error panels.
 */
public final class FragmentMateReserveCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNetError;

  /**
   * Typed as the SmartRefreshLayout library class, so that library's refresh calls can be made on
   * the field without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMateReserveList;

  /**
   * The app's own SwitchView, found by id like the others. bind requires it to be present, like
   * every other field.
   */
  @NonNull
  public final SwitchView switchFilterValid;

  @NonNull
  public final TextView tvFilterValid;

  public FragmentMateReserveCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFilter, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNetError, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMateReserveList, @NonNull SwitchView switchFilterValid, @NonNull TextView tvFilterValid) {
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
  public static FragmentMateReserveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateReserveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is left to the addView
    // below, so attachToParent alone decides it, and true there requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mate_reserve_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateReserveCourseBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block used as an early exit. Any null lookup breaks out with id still holding the
    // id that failed, and all later lookups are skipped.
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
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

      // This id is written in camel case, unlike the snake-case ids around it, so the layout must
      // declare exactly refreshLayout for the lookup to succeed.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mate_reserve_list;
      RecyclerView rvMateReserveList = ViewBindings.findChildViewById(rootView, id);
      if (rvMateReserveList == null) {
        break missingId;
      }

      id = R.id.switch_filter_valid;
      SwitchView switchFilterValid = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterValid == null) {
        break missingId;
      }

      id = R.id.tv_filter_valid;
      TextView tvFilterValid = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValid == null) {
        break missingId;
      }

      // Reached only with all seven views non-null. The root cast throws if the layout's top view
      // is not a ConstraintLayout.
      return new FragmentMateReserveCourseBinding((ConstraintLayout) rootView, clFilter, llEmpty, llNetError, refreshLayout, rvMateReserveList, switchFilterValid, tvFilterValid);
    }
    // Turns the failing id into its full resource name; for example, the name ends in
    // id/ll_net_error if that panel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
