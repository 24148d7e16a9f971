/*
 * Exposes the views of the activity_media_preview layout as final fields next to its
 * RelativeLayout root. The inflate methods create the view tree and pass it to bind, which looks
 * up five required children by id before it builds the object. The missing-view check therefore
 * runs the same way whichever entry point is used, and a returned object always has all five
 * fields set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.HackyViewPager;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNext;

  /**
   * Holds a RelativeLayout, so code that reaches it works with the layout API and not with
   * TextView methods.
   */
  @NonNull
  public final RelativeLayout tvTitle;

  /**
   * The field is typed as the app's HackyViewPager, so the view found under this id must be of
   * that class. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HackyViewPager veryImageViewpager;

  @NonNull
  public final TextView veryImageViewpagerText;

  public ActivityMediaPreviewBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvNext, @NonNull RelativeLayout tvTitle,
      @NonNull HackyViewPager veryImageViewpager, @NonNull TextView veryImageViewpagerText) {
    this.rootView = rootView;
    this.line = line;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.veryImageViewpager = veryImageViewpager;
    this.veryImageViewpagerText = veryImageViewpagerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are resolved against it;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The five lookups run in declaration order, and a break leaves id on the first one that
    // returned null.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RelativeLayout tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager;
      HackyViewPager veryImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (veryImageViewpager == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager_text;
      TextView veryImageViewpagerText = ViewBindings.findChildViewById(rootView, id);
      if (veryImageViewpagerText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another kind of view
      // fails here even when all five children exist.
      return new ActivityMediaPreviewBinding((RelativeLayout) rootView, line, tvNext, tvTitle,
          veryImageViewpager, veryImageViewpagerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
