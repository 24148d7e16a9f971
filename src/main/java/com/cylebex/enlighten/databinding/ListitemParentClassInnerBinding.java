/*
 * Exposes the views of the parent class inner list item: a LinearLayout root with a FrameLayout,
 * an image view, a SimpleDraweeView, a content LinearLayout and three text views. inflate builds
 * the tree from its layout and hands it to bind. bind resolves seven children by id in the order
 * of its checks and constructs the holder only once all are found. getRoot returns the root so the
 * item can be shown. Every field is final and set once in the constructor.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BKTextView;

public final class ListitemParentClassInnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A SimpleDraweeView from the com.facebook.drawee package, looked up under sdv_play.
   */
  @NonNull
  public final SimpleDraweeView sdvPlay;

  @NonNull
  public final BKTextView tvDuration;

  @NonNull
  public final ZhTextView tvName;

  /**
   * Typed as ImageView, and bind looks it up under the tv_play id.
   */
  @NonNull
  public final ImageView tvPlay;

  @NonNull
  public final BKTextView tvPlayCount;

  public ListitemParentClassInnerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPlay, @NonNull LinearLayout llContent,
      @NonNull SimpleDraweeView sdvPlay, @NonNull BKTextView tvDuration,
      @NonNull ZhTextView tvName, @NonNull ImageView tvPlay, @NonNull BKTextView tvPlayCount) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.llContent = llContent;
    this.sdvPlay = sdvPlay;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemParentClassInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemParentClassInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. addView follows when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_parent_class_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemParentClassInnerBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence, each setting id first, so a break hands the first missing id
    // to the message. If fl_play and tv_name are both absent, the message names fl_play.
    missingId: {
      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sdv_play;
      SimpleDraweeView sdvPlay = ViewBindings.findChildViewById(rootView, id);
      if (sdvPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      BKTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ZhTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      // findChildViewById is generic, so this assignment casts to ImageView. A view of another
      // class under tv_play throws ClassCastException here instead of taking the missing-view
      // path.
      ImageView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      BKTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, which matches the @NonNull fields. The
      // root cast throws ClassCastException for a root that is not a LinearLayout.
      return new ListitemParentClassInnerBinding((LinearLayout) rootView, flPlay, llContent,
          sdvPlay, tvDuration, tvName, tvPlay, tvPlayCount);
    }
    // getResourceName converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
