/*
 * Binds the parent college course list item: a LinearLayout root and fifteen child views of mixed
 * types. These are plain Views, FrameLayouts, LinearLayouts, TextViews, IconFontTextViews, an
 * ImageView and a SimpleDraweeView. inflate builds the tree from its layout and passes it to bind,
 * which looks up every child by id and builds the holder. getRoot returns the root LinearLayout.
 * The holder keeps only final references, so it reflects whatever state callers later give the
 * views.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ListitemParentCollegeCourseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility and layout params are reachable
   * without a cast.
   */
  @NonNull
  public final View emptyInterval;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llThemeLayout;

  @NonNull
  public final SimpleDraweeView sdvPlay;

  @NonNull
  public final TextView tvDuration;

  /**
   * Typed as IconFontTextView. bind casts the found view to this class, so the layout must declare
   * that class under tv_lock.
   */
  @NonNull
  public final IconFontTextView tvLock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final IconFontTextView tvPlay;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvStatusView;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final View viewLine;

  /**
   * Takes the sixteen views in the order bind passes them. Several parameters share a type, for
   * instance five TextViews and two plain Views, so swapping two of them still compiles but wires
   * the wrong view to a field.
   */
  public ListitemParentCollegeCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyInterval, @NonNull FrameLayout flLock, @NonNull FrameLayout flPlay,
      @NonNull ImageView ivNormal, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llThemeLayout, @NonNull SimpleDraweeView sdvPlay,
      @NonNull TextView tvDuration, @NonNull IconFontTextView tvLock, @NonNull TextView tvName,
      @NonNull IconFontTextView tvPlay, @NonNull TextView tvPlayCount,
      @NonNull TextView tvStatusView, @NonNull TextView tvThemeName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.emptyInterval = emptyInterval;
    this.flLock = flLock;
    this.flPlay = flPlay;
    this.ivNormal = ivNormal;
    this.llContent = llContent;
    this.llThemeLayout = llThemeLayout;
    this.sdvPlay = sdvPlay;
    this.tvDuration = tvDuration;
    this.tvLock = tvLock;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayCount = tvPlayCount;
    this.tvStatusView = tvStatusView;
    this.tvThemeName = tvThemeName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemParentCollegeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemParentCollegeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but unattached, so parent only supplies layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.listitem_parent_college_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemParentCollegeCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen checks run in declaration order, and id is reassigned before each, so the first
    // absent view decides the message. With both iv_normal and view_line absent, the break at
    // iv_normal fires and the message names iv_normal.
    missingId: {
      id = R.id.empty_interval;
      View emptyInterval = ViewBindings.findChildViewById(rootView, id);
      if (emptyInterval == null) {
        break missingId;
      }

      id = R.id.fl_lock;
      FrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_theme_layout;
      LinearLayout llThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llThemeLayout == null) {
        break missingId;
      }

      id = R.id.sdv_play;
      SimpleDraweeView sdvPlay = ViewBindings.findChildViewById(rootView, id);
      if (sdvPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      // findChildViewById returns its generic type, so a plain TextView under tv_lock makes this
      // assignment throw ClassCastException rather than the missing-view exception.
      IconFontTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      IconFontTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_status_view;
      TextView tvStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusView == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ListitemParentCollegeCourseListBinding((LinearLayout) rootView, emptyInterval,
          flLock, flPlay, ivNormal, llContent, llThemeLayout, sdvPlay, tvDuration, tvLock, tvName,
          tvPlay, tvPlayCount, tvStatusView, tvThemeName, viewLine);
    }
    // getResourceName converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
