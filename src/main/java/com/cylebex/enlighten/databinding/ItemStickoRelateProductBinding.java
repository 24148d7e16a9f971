/*
 * Binds the item_sticko_relate_product layout, whose root is a LinearLayout, to a divider view, a
 * cover image view and four text views. inflate creates the view tree and hands it to bind, which
 * checks each required child and builds the instance, or throws naming the first missing ID.
 * Unlike the children, llRoot is not looked up: it is the root itself, so rootView and llRoot
 * refer to one object. sdvSetCover is a SimpleDraweeView, the Fresco library's image view.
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

public final class ItemStickoRelateProductBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, since bind assigns it from the root cast rather than from a child
   * lookup.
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

  public ItemStickoRelateProductBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llRoot, @NonNull SimpleDraweeView sdvSetCover,
      @NonNull MDTextView tvAmount, @NonNull TextView tvContent,
      @NonNull MDTextView tvEnglishTitle, @NonNull TextView tvTitle) {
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
  public static ItemStickoRelateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickoRelateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticko_relate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickoRelateProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is kept as a plain View, so a view of any type with this ID passes; only its presence
      // is checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast runs after the line check, so a missing line still yields the
      // NullPointerException first. Otherwise, a root that is not a LinearLayout fails here with
      // ClassCastException before any later child is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sdv_set_cover;
      SimpleDraweeView sdvSetCover = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdvSetCover == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MDTextView tvAmount = (MDTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_english_title;
      MDTextView tvEnglishTitle = (MDTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and llRoot from above is the same
      // reference, so both fields point to the root.
      return new ItemStickoRelateProductBinding((LinearLayout) rootView, line, llRoot, sdvSetCover,
          tvAmount, tvContent, tvEnglishTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
