/*
 * Binds item_private_buyershow. bind looks up ten required children under the root in a fixed
 * order, stopping at the first absent one and throwing with its resource name; otherwise it builds
 * the binding with the root cast to ConstraintLayout. inflate creates the layout from the
 * inflater, adds it to parent when asked, then runs the same bind checks.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.buyershow.BuyershowLayout;

public final class ItemPrivateBuyershowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * BuyershowLayout is a project view, and the lookup result is cast to it on assignment, so the
   * view under this id must be of that class.
   */
  @NonNull
  public final BuyershowLayout buyershowLayout;

  /**
   * clBottomRight and itvDelete hold the views with ids cl_bottom_right and itv_delete; the other
   * fields share their ids' names.
   */
  @NonNull
  public final ConstraintLayout clBottomRight;

  @NonNull
  public final TextView descTxt;

  /**
   * gotoBuyershow and spaceView are held as plain View, so their lookups accept a view of any
   * class.
   */
  @NonNull
  public final View gotoBuyershow;

  @NonNull
  public final IconFontTextView iconLike;

  @NonNull
  public final IconFontTextView itvDelete;

  @NonNull
  public final TextView likeCountTxt;

  @NonNull
  public final View spaceView;

  @NonNull
  public final LinearLayout textLl;

  @NonNull
  public final TextView titleTxt;

  /**
   * The constructor stores what it is given without checks; only bind verifies that each view was
   * found.
   */
  public ItemPrivateBuyershowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuyershowLayout buyershowLayout, @NonNull ConstraintLayout clBottomRight,
      @NonNull TextView descTxt, @NonNull View gotoBuyershow, @NonNull IconFontTextView iconLike,
      @NonNull IconFontTextView itvDelete, @NonNull TextView likeCountTxt,
      @NonNull View spaceView, @NonNull LinearLayout textLl, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.buyershowLayout = buyershowLayout;
    this.clBottomRight = clBottomRight;
    this.descTxt = descTxt;
    this.gotoBuyershow = gotoBuyershow;
    this.iconLike = iconLike;
    this.itvDelete = itvDelete;
    this.likeCountTxt = likeCountTxt;
    this.spaceView = spaceView;
    this.textLl = textLl;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in this order: buyershowLayout, cl_bottom_right, descTxt, gotoBuyershow, iconLike,
   * itv_delete, likeCountTxt, spaceView, textLl, titleTxt. For example, a layout lacking both
   * iconLike and titleTxt fails at iconLike, the fifth lookup, and the last five are never
   * searched.
   */
  @NonNull
  public static ItemPrivateBuyershowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.buyershowLayout;
      BuyershowLayout buyershowLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyershowLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom_right;
      ConstraintLayout clBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRight == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.gotoBuyershow;
      View gotoBuyershow = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyershow == null) {
        break missingId;
      }

      id = R.id.iconLike;
      IconFontTextView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.itv_delete;
      IconFontTextView itvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itvDelete == null) {
        break missingId;
      }

      id = R.id.likeCountTxt;
      TextView likeCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTxt == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.textLl;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast comes last, so a wrong root
      // class shows up as ClassCastException only when every child exists.
      return new ItemPrivateBuyershowBinding((ConstraintLayout) rootView, buyershowLayout,
          clBottomRight, descTxt, gotoBuyershow, iconLike, itvDelete, likeCountTxt, spaceView,
          textLl, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPrivateBuyershowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateBuyershowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root. Attaching is done
    // separately below and, with attachToParent true, requires a non-null parent.
    View root = inflater.inflate(R.layout.item_private_buyershow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
