/*
 * Binds the popup_history_course_hint layout: a LinearLayout root holding a FrameLayout, a nested
 * LinearLayout, a Fresco SimpleDraweeView and a BDTextView. bind looks up these four by id in that
 * order. It throws, naming the first id it cannot find, and otherwise wraps the root. inflate
 * builds the view tree, optionally adds it to a parent, and delegates to bind.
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
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;

public final class PopupHistoryCourseHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout cascade;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Only the reference is held; this binding sets no image URI or controller on it.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final BDTextView tvName;

  public PopupHistoryCourseHintBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cascade, @NonNull LinearLayout llContent,
      @NonNull SimpleDraweeView sdvImage, @NonNull BDTextView tvName) {
    this.rootView = rootView;
    this.cascade = cascade;
    this.llContent = llContent;
    this.sdvImage = sdvImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHistoryCourseHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHistoryCourseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attachToRoot is false; the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.popup_history_course_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHistoryCourseHintBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can name it. For example, if cascade and
    // ll_content are found but sdv_image is not, id is R.id.sdv_image when control leaves the
    // block, and tv_name is never looked up.
    missingId: {
      id = R.id.cascade;
      FrameLayout cascade = ViewBindings.findChildViewById(rootView, id);
      if (cascade == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BDTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupHistoryCourseHintBinding((LinearLayout) rootView, cascade, llContent,
          sdvImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
