/*
 * Gives typed access to the eleven views of the item_family_edu_feedback layout: two containers,
 * an IconFontTextView, two images, four texts and two plain views. The inflate overloads inflate
 * that layout and call bind, which looks up the eleven IDs one by one. It builds the binding only
 * if every ID resolves; otherwise it throws with the first missing ID. Fields are final and set
 * once in the constructor, so a binding always refers to the tree it was built from.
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

public final class ItemFamilyEduFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFeedback;

  /**
   * The generic result of findChildViewById is assigned to this type in bind. A view of another
   * class at ift_right therefore fails there with ClassCastException.
   */
  @NonNull
  public final IconFontTextView iftRight;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vRead;

  /**
   * The parameter order matches the call in bind. Because many views share a type, swapping two
   * TextView arguments still compiles but binds the wrong views.
   */
  public ItemFamilyEduFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clFeedback,
      @NonNull IconFontTextView iftRight, @NonNull ImageView ivBackTop, @NonNull ImageView ivIcon,
      @NonNull TextView tvFeedbackDate, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvViewAll, @NonNull View vBlank,
      @NonNull View vRead) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clFeedback = clFeedback;
    this.iftRight = iftRight;
    this.ivBackTop = ivBackTop;
    this.ivIcon = ivIcon;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvSectionTitle = tvSectionTitle;
    this.tvViewAll = tvViewAll;
    this.vBlank = vBlank;
    this.vRead = vRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyEduFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. Adding the view
    // happens below.
    View root = inflater.inflate(R.layout.item_family_edu_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Eleven lookups run in order from cl_content to v_read. Each one is reached only if all
    // earlier ones succeeded.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // v_read is checked last, so it is reported only when all ten views before it were found.
      id = R.id.v_read;
      View vRead = ViewBindings.findChildViewById(rootView, id);
      if (vRead == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded. The root cast requires a ConstraintLayout
      // root.
      return new ItemFamilyEduFeedbackBinding((ConstraintLayout) rootView, clContent, clFeedback,
          iftRight, ivBackTop, ivIcon, tvFeedbackDate, tvFeedbackTitle, tvSectionTitle, tvViewAll,
          vBlank, vRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name of the first ID that failed. For
    // example, it names only tv_feedback_title when both that view and v_blank are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
