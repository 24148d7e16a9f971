/*
 * Holds typed references to the nine child views of the layout_page_bottom_view layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each child by ID
 * and either builds the binding or throws an exception naming the first ID it could not find. All
 * fields are final and set once in the constructor, so a binding keeps pointing at the view tree
 * it was built from.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.TextThumbSeekBar;

public final class LayoutPageBottomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView backForward15;

  @NonNull
  public final IconFontTextView clock;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final IconFontTextView fastForward15;

  @NonNull
  public final IconFontTextView ivPlay;

  @NonNull
  public final IconFontTextView ivPlayContainer;

  @NonNull
  public final TextThumbSeekBar sbProgress;

  @NonNull
  public final SimpleDraweeView sdvLoading;

  @NonNull
  public final TextView speed;

  /**
   * Receives every view already resolved. In this class, bind is the caller, and it supplies the
   * views in the same order as the fields.
   */
  public LayoutPageBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView backForward15, @NonNull IconFontTextView clock,
      @NonNull TextView clockText, @NonNull IconFontTextView fastForward15,
      @NonNull IconFontTextView ivPlay, @NonNull IconFontTextView ivPlayContainer,
      @NonNull TextThumbSeekBar sbProgress, @NonNull SimpleDraweeView sdvLoading,
      @NonNull TextView speed) {
    this.rootView = rootView;
    this.backForward15 = backForward15;
    this.clock = clock;
    this.clockText = clockText;
    this.fastForward15 = fastForward15;
    this.ivPlay = ivPlay;
    this.ivPlayContainer = ivPlayContainer;
    this.sbProgress = sbProgress;
    this.sdvLoading = sdvLoading;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A non-null parent still lets
    // the inflater build the root's layout params from it, and bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_page_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageBottomViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.back_forward_15;
      // Each lookup sets id first and breaks out on null, so the first missing view in this fixed
      // order is the one reported. For example, if both clock and speed are absent, the message
      // names clock and the later lookups never run.
      IconFontTextView backForward15 = ViewBindings.findChildViewById(rootView, id);
      if (backForward15 == null) {
        break missingId;
      }

      id = R.id.clock;
      IconFontTextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.fast_forward_15;
      IconFontTextView fastForward15 = ViewBindings.findChildViewById(rootView, id);
      if (fastForward15 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      IconFontTextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_container;
      IconFontTextView ivPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayContainer == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      TextThumbSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sdv_loading;
      SimpleDraweeView sdvLoading = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoading == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutPageBottomViewBinding((LinearLayout) rootView, backForward15, clock,
          clockText, fastForward15, ivPlay, ivPlayContainer, sbProgress, sdvLoading, speed);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
