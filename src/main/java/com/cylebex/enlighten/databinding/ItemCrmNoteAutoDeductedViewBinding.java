/*
 * Binds R.layout.item_crm_note_auto_deducted_view: inflate builds the tree, bind looks up eight
 * child views by id under the root, and the constructor stores them with the ConstraintLayout root
 * in final fields. bind fails with a NullPointerException naming the first missing id, so no
 * object exists with an unresolved field.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemCrmNoteAutoDeductedViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group: its visibility is applied to the views it references, so one call can
   * show or hide them together.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final IconFontTextView iftLoc;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvThemeDetail;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vDividerHor;

  @NonNull
  public final View vTag;

  /**
   * Only assigns; it checks neither nulls nor types, which bind does before calling it.
   */
  public ItemCrmNoteAutoDeductedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDetail, @NonNull IconFontTextView iftLoc,
      @NonNull TextView tvCenterName, @NonNull TextView tvLabel, @NonNull TextView tvThemeDetail,
      @NonNull View vBlank, @NonNull View vDividerHor, @NonNull View vTag) {
    this.rootView = rootView;
    this.groupDetail = groupDetail;
    this.iftLoc = iftLoc;
    this.tvCenterName = tvCenterName;
    this.tvLabel = tvLabel;
    this.tvThemeDetail = tvThemeDetail;
    this.vBlank = vBlank;
    this.vDividerHor = vDividerHor;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmNoteAutoDeductedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmNoteAutoDeductedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the item root, which bind needs; parent is
    // still used to build LayoutParams.
    View root = inflater.inflate(R.layout.item_crm_note_auto_deducted_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmNoteAutoDeductedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in place for the
    // message below. Lookups run in field order; for example, with both tv_label and v_tag
    // missing, tv_label is reported.
    missingId: {
      id = R.id.group_detail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.ift_loc;
      // The generic result is cast to IconFontTextView at this assignment; a view with this id but
      // of another class throws ClassCastException instead of breaking.
      IconFontTextView iftLoc = ViewBindings.findChildViewById(rootView, id);
      if (iftLoc == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_theme_detail;
      TextView tvThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDetail == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      return new ItemCrmNoteAutoDeductedViewBinding((ConstraintLayout) rootView, groupDetail, iftLoc,
          tvCenterName, tvLabel, tvThemeDetail, vBlank, vDividerHor, vTag);
    }
    // getResourceName gives the full name, of the form package:id/v_tag, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
