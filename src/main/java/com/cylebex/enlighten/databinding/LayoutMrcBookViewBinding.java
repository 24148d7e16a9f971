/*
 * Binds the tree inflated from R.layout.layout_mrc_book_view: a RelativeLayout root holding two
 * ImageViews, a PieChatView with its LinearLayout container, and a TextView. Callers get an
 * instance from inflate, which builds the tree and passes it to bind, or from bind on a tree they
 * already hold. bind checks all five ids in order and throws naming the first one absent, so a
 * returned binding has every field set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.PieChatView;

public final class LayoutMrcBookViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHighlight;

  /**
   * Typed as the project's PieChatView, so the lookup below assigns it without an explicit cast. A
   * view of another class with this id fails with ClassCastException during bind.
   */
  @NonNull
  public final PieChatView percentView;

  @NonNull
  public final LinearLayout percentViewContainer;

  @NonNull
  public final TextView tvPercent;

  public LayoutMrcBookViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivHighlight, @NonNull PieChatView percentView,
      @NonNull LinearLayout percentViewContainer, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivHighlight = ivHighlight;
    this.percentView = percentView;
    this.percentViewContainer = percentViewContainer;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMrcBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMrcBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only supplies layout parameters. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mrc_book_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMrcBookViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_highlight;
      ImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.percent_view;
      PieChatView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.percent_view_container;
      LinearLayout percentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentViewContainer == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all five ids were found.
      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new LayoutMrcBookViewBinding((RelativeLayout) rootView, ivCover, ivHighlight,
          percentView, percentViewContainer, tvPercent);
    }
    // The message carries the full resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
