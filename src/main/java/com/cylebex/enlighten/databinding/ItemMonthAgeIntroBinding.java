/*
 * Holds typed references to the root and three child views of the item_month_age_intro layout.
 * Both inflate overloads end in bind, which fetches each child by id in a fixed order and builds
 * the object only once all three are found; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemMonthAgeIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View lineLocalVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are; null checks happen only in bind, so bind is the path that
   * backs the NonNull fields.
   */
  public ItemMonthAgeIntroBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCover,
      @NonNull View lineLocalVideo, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.lineLocalVideo = lineLocalVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching, when asked for, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_month_age_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeIntroBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line_local_video;
      View lineLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMonthAgeIntroBinding((ConstraintLayout) rootView, ivCover, lineLocalVideo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
