/*
 * Wraps the item_landscape_sticko_relate_product layout: a LinearLayout root, also exposed as
 * llRoot, with a divider view, a cover image and four text views. Both inflate overloads end in
 * bind, which resolves the six children by ID in a fixed order and returns the holder only when
 * all exist. A failed lookup stops the sequence and the ID it was checking goes into the thrown
 * message, so only the first missing view is reported.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public final class ItemLandscapeStickoRelateProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * Same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleDraweeView sdvSetCover;

  @NonNull
  public final MDTextView tvAmount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MDTextView tvEnglishTitle;

  @NonNull
  public final TextView tvTitle;

  public ItemLandscapeStickoRelateProductBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull LinearLayout llRoot, @NonNull SimpleDraweeView sdvSetCover,
      @NonNull MDTextView tvAmount, @NonNull TextView tvContent, @NonNull MDTextView tvEnglishTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llRoot = llRoot;
    this.sdvSetCover = sdvSetCover;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.tvEnglishTitle = tvEnglishTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandscapeStickoRelateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandscapeStickoRelateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_landscape_sticko_relate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandscapeStickoRelateProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is looked up first, so if it and a later view are both absent the error names line
      // only.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast here, after the line lookup, so a missing line surfaces as the ID error
      // even when the root is not a LinearLayout; otherwise a wrong root type throws
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sdv_set_cover;
      SimpleDraweeView sdvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvSetCover == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // tvAmount and tvEnglishTitle are typed MDTextView; an ID match on a view of another class
      // fails with ClassCastException rather than the missing-ID error.
      MDTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_english_title;
      MDTextView tvEnglishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLandscapeStickoRelateProductBinding((LinearLayout) rootView, line, llRoot,
          sdvSetCover, tvAmount, tvContent, tvEnglishTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
