/*
 * Binds the item_preparation_content layout, whose root is the app's ShadowConstraintLayout,
 * together with six children: two ImageViews, three TextViews and a Space. Both inflate overloads
 * finish in bind. bind resolves the children one id at a time in a fixed order and builds the
 * binding only when all six exist. getRoot returns the ShadowConstraintLayout type, so callers
 * reach that class's own members without casting.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemPreparationContentBinding implements ViewBinding {
  /**
   * Declared as ShadowConstraintLayout rather than View; bind casts the root to that type, so a
   * layout with a different root class fails there.
   */
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView monthTxt;

  @NonNull
  public final TextView playTxt;

  /**
   * A Space child looked up like the others, so removing it from the layout makes bind throw just
   * as a missing text or image would.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView titleTxt;

  public ItemPreparationContentBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ImageView coverImg, @NonNull ImageView lockImg, @NonNull TextView monthTxt,
      @NonNull TextView playTxt, @NonNull Space spaceView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.lockImg = lockImg;
    this.monthTxt = monthTxt;
    this.playTxt = playTxt;
    this.spaceView = spaceView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but not attachment, so bind sees the item root. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_preparation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparationContentBinding bind(@NonNull View rootView) {
    int id;
    // Order is coverImg, lockImg, monthTxt, playTxt, spaceView, titleTxt; the first null breaks
    // out with id set to that view's id. For example, if only playTxt is absent, the first three
    // lookups succeed and the error names playTxt.
    missingId: {
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.monthTxt;
      TextView monthTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthTxt == null) {
        break missingId;
      }

      id = R.id.playTxt;
      TextView playTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTxt == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all six children are found. The cast throws ClassCastException if the
      // root is not a ShadowConstraintLayout.
      return new ItemPreparationContentBinding((ShadowConstraintLayout) rootView, coverImg,
          lockImg, monthTxt, playTxt, spaceView, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
