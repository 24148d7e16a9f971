/*
 * Inflates or wraps the item_parents_class_radio layout, whose root is a ShadowConstraintLayout.
 * It exposes a BulletinView, an icon-font arrow and an image. bind looks the three children up in
 * field order and throws with the name of the first one missing. The inflate overloads only create
 * the root and leave the lookups to bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public final class ItemParentsClassRadioBinding implements ViewBinding {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final BulletinView bvRadio;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final ImageView ivWiki;

  public ItemParentsClassRadioBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull BulletinView bvRadio, @NonNull IconFontTextView itvArrow,
      @NonNull ImageView ivWiki) {
    this.rootView = rootView;
    this.bvRadio = bvRadio;
    this.itvArrow = itvArrow;
    this.ivWiki = ivWiki;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentsClassRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentsClassRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_parents_class_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentsClassRadioBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    // Each lookup must succeed before the next runs. A missing bv_radio, for instance, ends the
    // block with id at R.id.bv_radio and skips itv_arrow and iv_wiki.
    missingId: {
      id = R.id.bv_radio;
      BulletinView bvRadio = ViewBindings.findChildViewById(rootView, id);
      if (bvRadio == null) {
        break missingId;
      }

      id = R.id.itv_arrow;
      IconFontTextView itvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvArrow == null) {
        break missingId;
      }

      id = R.id.iv_wiki;
      ImageView ivWiki = ViewBindings.findChildViewById(rootView, id);
      if (ivWiki == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ShadowConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemParentsClassRadioBinding((ShadowConstraintLayout) rootView, bvRadio, itvArrow,
          ivWiki);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
