/*
 * Holds typed references to the views of a layout whose root is a FrameLayout. The inflate methods
 * create the layout and pass it to bind. bind looks up five child ids in order and either returns
 * a complete binding or throws, naming the first missing id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class StickoCourseStaticImgActivityBinding implements ViewBinding {
  /**
   * bind also assigns this same object to flContent, so both fields point at one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOtherSetLayout;

  @NonNull
  public final SimpleDraweeView sdvAssembleDemo;

  @NonNull
  public final SimpleDraweeView sdvOtherSet;

  @NonNull
  public final ZhTextView ztvHeaderTitle;

  public StickoCourseStaticImgActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOtherSetLayout, @NonNull SimpleDraweeView sdvAssembleDemo,
      @NonNull SimpleDraweeView sdvOtherSet, @NonNull ZhTextView ztvHeaderTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
    this.llOtherSetLayout = llOtherSetLayout;
    this.sdvAssembleDemo = sdvAssembleDemo;
    this.sdvOtherSet = sdvOtherSet;
    this.ztvHeaderTitle = ztvHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickoCourseStaticImgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root are not applied, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickoCourseStaticImgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params. Adding happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sticko_course_static_img_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickoCourseStaticImgActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // flContent is the root itself rather than a child lookup, so it cannot be missing and no id
      // is set for it. The cast fails with ClassCastException if rootView is not a FrameLayout.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.ll_content;
      // Lookups run in this order. With both ll_content and ztv_header_title absent, id is left at
      // ll_content and only that name is reported.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_other_set_layout;
      LinearLayout llOtherSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSetLayout == null) {
        break missingId;
      }

      id = R.id.sdv_assemble_demo;
      SimpleDraweeView sdvAssembleDemo = ViewBindings.findChildViewById(rootView, id);
      if (sdvAssembleDemo == null) {
        break missingId;
      }

      id = R.id.sdv_other_set;
      SimpleDraweeView sdvOtherSet = ViewBindings.findChildViewById(rootView, id);
      if (sdvOtherSet == null) {
        break missingId;
      }

      id = R.id.ztv_header_title;
      ZhTextView ztvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvHeaderTitle == null) {
        break missingId;
      }

      return new StickoCourseStaticImgActivityBinding((FrameLayout) rootView, flContent, llContent,
          llOtherSetLayout, sdvAssembleDemo, sdvOtherSet, ztvHeaderTitle);
    }
    // id still holds the value from the last assignment before the break, and getResourceName
    // renders it as a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
