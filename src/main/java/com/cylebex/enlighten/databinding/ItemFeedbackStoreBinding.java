/*
 * Holds the views of one feedback row, item_feedback_store: an inner container, an icon-font view,
 * a top image, date and title texts, a no-more-data text and three plain views. inflate builds the
 * tree and bind resolves nine children by id in declaration order, throwing on the first one
 * absent. The constructor therefore receives non-null references whenever it is reached through
 * bind.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemFeedbackStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root and a separate object from rootView, so setting listeners
   * or padding on one does not affect the other.
   */
  @NonNull
  public final ConstraintLayout clFeedback;

  /**
   * IconFontTextView comes from com.cylebex.common.view. The layout must declare ift_right with
   * this type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final IconFontTextView iftRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvNoMoreData;

  /**
   * The three View fields carry no widget type, so only base View operations apply to them without
   * a cast.
   */
  @NonNull
  public final View vBlank;

  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final View vRead;

  public ItemFeedbackStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeedback, @NonNull IconFontTextView iftRight,
      @NonNull ImageView ivTop, @NonNull TextView tvFeedbackDate, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvNoMoreData, @NonNull View vBlank, @NonNull View vBottomBlank,
      @NonNull View vRead) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
    this.iftRight = iftRight;
    this.ivTop = ivTop;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvNoMoreData = tvNoMoreData;
    this.vBlank = vBlank;
    this.vBottomBlank = vBottomBlank;
    this.vRead = vRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so the root takes that parent's layout params, but does not attach.
    // attachToParent true adds the root in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feedback_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookups follow the field order, and the first missing id wins. If both tv_feedback_date
      // and v_read are absent, the message names only tv_feedback_date.
      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.ift_right;
      IconFontTextView iftRight = ViewBindings.findChildViewById(rootView, id);
      if (iftRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_feedback_date;
      TextView tvFeedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDate == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_bottom_blank;
      View vBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBlank == null) {
        break missingId;
      }

      id = R.id.v_read;
      View vRead = ViewBindings.findChildViewById(rootView, id);
      if (vRead == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. That is the same
      // type as clFeedback, but a different view.
      return new ItemFeedbackStoreBinding((ConstraintLayout) rootView, clFeedback, iftRight, ivTop,
          tvFeedbackDate, tvFeedbackTitle, tvNoMoreData, vBlank, vBottomBlank, vRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
