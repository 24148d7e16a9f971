/*
 * Binds the item_preparation_header layout. inflate builds the view, and bind finds five required
 * children under the root and stores them together with the root cast to ConstraintLayout. If any
 * child is absent, bind throws with that id's resource name. The single-argument inflate leaves
 * the view detached.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemPreparationHeaderBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so a root of another class makes bind throw
   * ClassCastException, but only after all five children are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final ImageView labelImg;

  @NonNull
  public final TextView labelTxt;

  public ItemPreparationHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView header,
      @NonNull ImageView iconImg, @NonNull LinearLayout label, @NonNull ImageView labelImg,
      @NonNull TextView labelTxt) {
    this.rootView = rootView;
    this.header = header;
    this.iconImg = iconImg;
    this.label = label;
    this.labelImg = labelImg;
    this.labelTxt = labelTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first miss, so only one id is ever reported. For
   * example, if header and iconImg are found but label is not, id still holds R.id.label when the
   * block is left.
   */
  @NonNull
  public static ItemPreparationHeaderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.label;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelImg;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.labelTxt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      return new ItemPreparationHeaderBinding((ConstraintLayout) rootView, header, iconImg, label,
          labelImg, labelTxt);
    }
    // id is always the id of the failed lookup, because each break directly follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPreparationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attach is false so the root is not added twice.
    View root = inflater.inflate(R.layout.item_preparation_header, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
