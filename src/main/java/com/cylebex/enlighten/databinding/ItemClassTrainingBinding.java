/*
 * Binds the item_class_training layout: a ConstraintLayout root holding ift_detail and tv_title,
 * the same IDs and types that ItemClassPreparationBinding also looks up. inflate creates the tree
 * and calls bind. bind finds both children under the root and returns a binding, or throws on the
 * first one missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemClassTrainingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftDetail;

  @NonNull
  public final TextView tvTitle;

  public ItemClassTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iftDetail = iftDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the item root that bind expects; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_class_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassTrainingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ift_detail;
      IconFontTextView iftDetail = ViewBindings.findChildViewById(rootView, id);
      if (iftDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded here, but a root of any type other than ConstraintLayout still
      // makes the cast throw ClassCastException.
      return new ItemClassTrainingBinding((ConstraintLayout) rootView, iftDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
