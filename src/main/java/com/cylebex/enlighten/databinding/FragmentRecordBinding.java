/*
 * Binds the fragment_record layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree and bind resolves each required id, throwing NullPointerException with the resource
 * name of the first id it cannot find. Unlike the plain view fields, empty and error are first
 * found as views and then wrapped by calling their own binding types' bind. Callers reach those
 * nested views through the resulting objects. A binding is tied to one tree, and its fields never
 * change after construction.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView_;

  /**
   * Holds a nested binding built from the view found under R.id.empty, not that view itself; error
   * below follows the same pattern.
   */
  @NonNull
  public final EmptyRecordLayoutBinding empty;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final IconFontTextView ivPublic;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestInRecyclerView rvTimeline;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMoreData;

  public FragmentRecordBinding(@NonNull LinearLayout rootView_,
      @NonNull EmptyRecordLayoutBinding empty, @NonNull ErrorLayoutBinding error,
      @NonNull IconFontTextView ivPublic, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitle, @NonNull NestInRecyclerView rvTimeline,
      @NonNull ObservableScrollView scrollView, @NonNull TextView tvFail,
      @NonNull TextView tvLoading, @NonNull TextView tvNoMoreData) {
    this.rootView_ = rootView_;
    this.empty = empty;
    this.error = error;
    this.ivPublic = ivPublic;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvTimeline = rvTimeline;
    this.scrollView = scrollView;
    this.tvFail = tvFail;
    this.tvLoading = tvLoading;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's own root and
    // not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block can name the first id that was
    // missing.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The found view is handed to the nested type's bind and only the resulting binding is kept;
      // the raw view is not stored in any field.
      EmptyRecordLayoutBinding binding_empty = EmptyRecordLayoutBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.iv_public;
      IconFontTextView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_timeline;
      NestInRecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds, so a missing id is
      // reported ahead of a wrong root type, which then surfaces as ClassCastException.
      return new FragmentRecordBinding((LinearLayout) rootView, binding_empty, binding_error,
          ivPublic, refreshLayout, rlTitle, rvTimeline, scrollView, tvFail, tvLoading,
          tvNoMoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
