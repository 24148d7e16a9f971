/*
 * Turns the item_family_edu_leads_banner layout into an object whose final fields point at its
 * root and seven child views, so callers reach them without repeated lookups. Both inflate
 * overloads create the view tree and hand it to bind, which finds each child by id in a fixed
 * order and calls the constructor only once every lookup has succeeded. The fields are set once in
 * the constructor and never change, and getRoot hands back the same ConstraintLayout that bind
 * received.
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

import com.cylebex.enlighten.R;

public final class ItemFamilyEduLeadsBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBlank;

  public ItemFamilyEduLeadsBannerBinding(@NonNull ConstraintLayout root, @NonNull TextView btn,
      @NonNull ConstraintLayout clContent, @NonNull ImageView iconImg,
      @NonNull ImageView ivBackTop, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View vBlank) {
    this.root = root;
    this.btn = btn;
    this.clContent = clContent;
    this.iconImg = iconImg;
    this.ivBackTop = ivBackTop;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFamilyEduLeadsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduLeadsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, so the returned view is the item itself rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_family_edu_leads_banner, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduLeadsBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn;
      // findChildViewById searches only the children of rootView and their subtrees, so an id
      // placed on the root itself would not be found here.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // All lookups passed; the cast requires the layout's root element to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ItemFamilyEduLeadsBannerBinding((ConstraintLayout) rootView, btn, clContent,
          iconImg, ivBackTop, tvDesc, tvTitle, vBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
