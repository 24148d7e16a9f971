/*
 * Maps the views of activity_gate_record to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then passes it to bind. bind finds each of the
 * seven children by id and builds the binding. Every field is required: if any child is missing,
 * bind throws rather than returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGateRecordBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; every other field is a descendant of it, found
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView backBtn;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMembercode;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that have already been found and does no lookup or null check itself, so callers
   * that bypass bind must supply all eight.
   */
  public ActivityGateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView backBtn, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvMembercode, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvMembercode = rvMembercode;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_width and layout_height of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_gate_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The success path returns from inside this labelled block, so code after it runs only after a
    // break, with id holding the id of the view that was not found.
    missingId: {
      id = R.id.backBtn;
      IconFontTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_membercode;
      RecyclerView rvMembercode = ViewBindings.findChildViewById(rootView, id);
      if (rvMembercode == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityGateRecordBinding((ConstraintLayout) rootView, backBtn, llEmpty,
          refreshLayout, rlTitle, rvMembercode, tvEmpty, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
