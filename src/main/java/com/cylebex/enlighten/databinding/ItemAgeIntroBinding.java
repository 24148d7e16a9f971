/*
 * Binds the item_age_intro layout: a RelativeLayout root with an arrow icon and an intro text
 * view. bind requires both children by id, checking ift_arrow first, and throws a
 * NullPointerException naming the first absent one. inflate builds the tree and passes the root to
 * bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemAgeIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final IconFontTextView iftArrow;

  @NonNull
  public final TextView tvAgeIntro;

  public ItemAgeIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iftArrow, @NonNull TextView tvAgeIntro) {
    this.root = rootView;
    this.iftArrow = iftArrow;
    this.tvAgeIntro = tvAgeIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAgeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is attached with addView
   * after inflating unattached.
   */
  @NonNull
  public static ItemAgeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_age_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ift_arrow;
      IconFontTextView iftArrow = ViewBindings.findChildViewById(rootView, id);
      if (iftArrow == null) {
        break missingId;
      }

      id = R.id.tv_age_intro;
      TextView tvAgeIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeIntro == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a RelativeLayout for the cast.
      return new ItemAgeIntroBinding((RelativeLayout) rootView, iftArrow, tvAgeIntro);
    }
    // Example: with ift_arrow present and tv_age_intro missing, id holds R.id.tv_age_intro here,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
