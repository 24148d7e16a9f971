/*
 * Inflates or wraps the item_my_course layout and exposes its root LinearLayout plus nine typed
 * view references. bind checks eight child IDs in a fixed order and throws naming the first one
 * absent. The course-container field needs no lookup because it is the root itself. Both inflate
 * overloads lead into bind, so every binding returned has all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Points at the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout llCourseContainer;

  @NonNull
  public final ShadowRelativeLayout srlContainer;

  @NonNull
  public final TextView tvDateHint;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final ZhXiTextView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ZhXiTextView tvStudy;

  @NonNull
  public final TextView tvSubtitle;

  public ItemMyCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llCourseContainer, @NonNull ShadowRelativeLayout srlContainer,
      @NonNull TextView tvDateHint, @NonNull TextView tvDeadline, @NonNull ZhXiTextView tvInvite,
      @NonNull TextView tvName, @NonNull ZhXiTextView tvStudy, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llCourseContainer = llCourseContainer;
    this.srlContainer = srlContainer;
    this.tvDateHint = tvDateHint;
    this.tvDeadline = tvDeadline;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvStudy = tvStudy;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done by hand below, so
    // the inflater always returns the item root. A true attach flag with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root doubles as the course container, so no lookup checks it. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout llCourseContainer = (LinearLayout) rootView;

      id = R.id.srl_container;
      ShadowRelativeLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlContainer == null) {
        break missingId;
      }

      id = R.id.tv_date_hint;
      TextView tvDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHint == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      // The generic lookup is typed by the variable. A view under this ID that is not a
      // ZhXiTextView fails with ClassCastException, not the missing-view error.
      ZhXiTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study;
      ZhXiTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ItemMyCourseBinding((LinearLayout) rootView, ivCover, llCourseContainer,
          srlContainer, tvDateHint, tvDeadline, tvInvite, tvName, tvStudy, tvSubtitle);
    }
    // Reached only through a break, with id naming the lookup that failed. For example, a layout
    // that lacks tv_name but has the five IDs before it yields a message ending in the resource
    // name of tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
