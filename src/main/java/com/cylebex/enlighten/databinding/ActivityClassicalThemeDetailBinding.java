/*
 * Holds typed references to the views of the activity_classical_theme_detail layout, whose root is
 * a FrameLayout. Both inflate overloads end in bind, and bind can also be called on a tree
 * inflated elsewhere. It looks up eight child views by id in a fixed order and builds the binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public final class ActivityClassicalThemeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClassicalNote;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final MDTextView mtvEnTheme;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView sdvCurrent;

  @NonNull
  public final ImageView sdvTarget;

  @NonNull
  public final ViewPager themePager;

  @NonNull
  public final ZhTextView ztvTheme;

  public ActivityClassicalThemeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClassicalNote, @NonNull RelativeLayout llContent,
      @NonNull MDTextView mtvEnTheme, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView sdvCurrent, @NonNull ImageView sdvTarget, @NonNull ViewPager themePager,
      @NonNull ZhTextView ztvTheme) {
    this.rootView = rootView;
    this.ivClassicalNote = ivClassicalNote;
    this.llContent = llContent;
    this.mtvEnTheme = mtvEnTheme;
    this.rlTitle = rlTitle;
    this.sdvCurrent = sdvCurrent;
    this.sdvTarget = sdvTarget;
    this.themePager = themePager;
    this.ztvTheme = ztvTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassicalThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassicalThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // it. The attach is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_classical_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassicalThemeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id is set before its lookup, so after a break id names the view that failed. If
    // sdv_current is absent, the four earlier lookups succeed and the message names sdv_current,
    // never sdv_target.
    missingId: {
      id = R.id.iv_classical_note;
      ImageView ivClassicalNote = ViewBindings.findChildViewById(rootView, id);
      if (ivClassicalNote == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mtv_en_theme;
      MDTextView mtvEnTheme = ViewBindings.findChildViewById(rootView, id);
      if (mtvEnTheme == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sdv_current;
      ImageView sdvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (sdvCurrent == null) {
        break missingId;
      }

      id = R.id.sdv_target;
      ImageView sdvTarget = ViewBindings.findChildViewById(rootView, id);
      if (sdvTarget == null) {
        break missingId;
      }

      id = R.id.theme_pager;
      ViewPager themePager = ViewBindings.findChildViewById(rootView, id);
      if (themePager == null) {
        break missingId;
      }

      id = R.id.ztv_theme;
      ZhTextView ztvTheme = ViewBindings.findChildViewById(rootView, id);
      if (ztvTheme == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the FrameLayout cast runs last.
      return new ActivityClassicalThemeDetailBinding((FrameLayout) rootView, ivClassicalNote,
          llContent, mtvEnTheme, rlTitle, sdvCurrent, sdvTarget, themePager, ztvTheme);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
