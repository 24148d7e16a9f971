/*
 * Binds the fragment_course layout, a FrameLayout root with eleven required child views, and
 * exposes each child as a typed final field. inflate produces the tree and delegates to bind. bind
 * resolves each id in field order, stops at the first one it cannot find, and reports that id by
 * name in a NullPointerException. Nothing is cached between calls: each bind call does its own
 * lookups and returns a new instance holding references to views that stay owned by the hierarchy.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final LinearLayout llWillDated;

  @NonNull
  public final NestInRecyclerView rvCourse;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final IconFontTextView tvCloseWillDated;

  @NonNull
  public final TextView tvJoinWxGroup;

  @NonNull
  public final IconFontTextView tvLock;

  @NonNull
  public final IconFontTextView tvPunch;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWillDatedText;

  /**
   * Declared as plain View, so callers get only View methods; bind accepts any view class that
   * carries R.id.v_full.
   */
  @NonNull
  public final View vFull;

  /**
   * Parameter order matches the field order and the lookup order in bind; code that calls this
   * directly takes on the non-null promise that bind otherwise checks.
   */
  public FragmentCourseBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llUnlock,
      @NonNull LinearLayout llWillDated, @NonNull NestInRecyclerView rvCourse,
      @NonNull ScrollView scrollView, @NonNull IconFontTextView tvCloseWillDated,
      @NonNull TextView tvJoinWxGroup, @NonNull IconFontTextView tvLock,
      @NonNull IconFontTextView tvPunch, @NonNull TextView tvScore,
      @NonNull TextView tvWillDatedText, @NonNull View vFull) {
    this.rootView = rootView;
    this.llUnlock = llUnlock;
    this.llWillDated = llWillDated;
    this.rvCourse = rvCourse;
    this.scrollView = scrollView;
    this.tvCloseWillDated = tvCloseWillDated;
    this.tvJoinWxGroup = tvJoinWxGroup;
    this.tvLock = tvLock;
    this.tvPunch = tvPunch;
    this.tvScore = tvScore;
    this.tvWillDatedText = tvWillDatedText;
    this.vFull = vFull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment makes the inflater return the layout root itself, which bind casts and
    // wraps; passing parent still lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, before any view
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants at any depth but never matches rootView
      // itself.
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, R.id.ll_unlock);
      if (llUnlock == null) {
        id = R.id.ll_unlock;
        break missingId;
      }

      // Example: if ll_unlock is present but ll_will_dated is absent, the block exits here with id
      // set to R.id.ll_will_dated, and the nine later ids are never checked.
      LinearLayout llWillDated = ViewBindings.findChildViewById(rootView, R.id.ll_will_dated);
      if (llWillDated == null) {
        id = R.id.ll_will_dated;
        break missingId;
      }

      // A view with this id of a class other than NestInRecyclerView fails the implicit generic
      // cast with ClassCastException, not with the missing-view message.
      NestInRecyclerView rvCourse = ViewBindings.findChildViewById(rootView, R.id.rv_course);
      if (rvCourse == null) {
        id = R.id.rv_course;
        break missingId;
      }

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        id = R.id.scroll_view;
        break missingId;
      }

      IconFontTextView tvCloseWillDated = ViewBindings.findChildViewById(rootView, R.id.tv_close_will_dated);
      if (tvCloseWillDated == null) {
        id = R.id.tv_close_will_dated;
        break missingId;
      }

      TextView tvJoinWxGroup = ViewBindings.findChildViewById(rootView, R.id.tv_join_wx_group);
      if (tvJoinWxGroup == null) {
        id = R.id.tv_join_wx_group;
        break missingId;
      }

      IconFontTextView tvLock = ViewBindings.findChildViewById(rootView, R.id.tv_lock);
      if (tvLock == null) {
        id = R.id.tv_lock;
        break missingId;
      }

      IconFontTextView tvPunch = ViewBindings.findChildViewById(rootView, R.id.tv_punch);
      if (tvPunch == null) {
        id = R.id.tv_punch;
        break missingId;
      }

      TextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tv_score);
      if (tvScore == null) {
        id = R.id.tv_score;
        break missingId;
      }

      TextView tvWillDatedText = ViewBindings.findChildViewById(rootView, R.id.tv_will_dated_text);
      if (tvWillDatedText == null) {
        id = R.id.tv_will_dated_text;
        break missingId;
      }

      // Last check; getting past it means all eleven children were found.
      View vFull = ViewBindings.findChildViewById(rootView, R.id.v_full);
      if (vFull == null) {
        id = R.id.v_full;
        break missingId;
      }

      // The FrameLayout cast assumes the layout's top element is a FrameLayout; any other type
      // throws ClassCastException instead of the missing-view message.
      return new FragmentCourseBinding((FrameLayout) rootView, llUnlock, llWillDated, rvCourse,
          scrollView, tvCloseWillDated, tvJoinWxGroup, tvLock, tvPunch, tvScore, tvWillDatedText,
          vFull);
    }
    // getResourceName turns the int into package:type/entry form, e.g.
    // com.cylebex.enlighten:id/v_full, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced, so
    // callers catching it will see this failure too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
