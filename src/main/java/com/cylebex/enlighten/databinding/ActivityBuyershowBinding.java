/*
 * Binds the views of the activity_buyershow layout, a ConstraintLayout root, to typed final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. Bind looks up ten
 * required children by id in order and builds the binding only if none is missing; otherwise it
 * throws a NullPointerException naming the first absent id. The contentView field is the WebView
 * from the com.tencent.smtt.sdk package, not the platform android.webkit one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.buyershow.BuyershowLayout;
import com.tencent.smtt.sdk.WebView;

public final class ActivityBuyershowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final BuyershowLayout buyershowLayout;

  @NonNull
  public final WebView contentView;

  @NonNull
  public final LinearLayout inviteLl;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final TextView likeCountTxt;

  @NonNull
  public final IconFontTextView likeIconTxt;

  @NonNull
  public final TextView nameTxt;

  /**
   * A Guideline is a view too, so it is found by id like the others and must exist in the layout
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline titleLine;

  @NonNull
  public final TextView tvTitle;

  public ActivityBuyershowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatarImg, @NonNull BuyershowLayout buyershowLayout,
      @NonNull WebView contentView, @NonNull LinearLayout inviteLl, @NonNull IconFontTextView ivBack,
      @NonNull TextView likeCountTxt, @NonNull IconFontTextView likeIconTxt,
      @NonNull TextView nameTxt, @NonNull Guideline titleLine, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.avatarImg = avatarImg;
    this.buyershowLayout = buyershowLayout;
    this.contentView = contentView;
    this.inviteLl = inviteLl;
    this.ivBack = ivBack;
    this.likeCountTxt = likeCountTxt;
    this.likeIconTxt = likeIconTxt;
    this.nameTxt = nameTxt;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBuyershowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyershowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off in the inflater call and done with addView below, so the inflater
    // uses parent only for layout parameters and returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_buyershow, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; children are checked in the order below,
   * and only the first missing one is reported, even if several are absent.
   */
  @NonNull
  public static ActivityBuyershowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If avatarImg is present but buyershowLayout is not, id is left at R.id.buyershowLayout
      // when the block is left, and that name goes into the exception message.
      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.buyershowLayout;
      BuyershowLayout buyershowLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyershowLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      WebView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.inviteLl;
      LinearLayout inviteLl = ViewBindings.findChildViewById(rootView, id);
      if (inviteLl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.likeCountTxt;
      TextView likeCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTxt == null) {
        break missingId;
      }

      id = R.id.likeIconTxt;
      IconFontTextView likeIconTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeIconTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.titleLine;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityBuyershowBinding((ConstraintLayout) rootView, avatarImg, buyershowLayout,
          contentView, inviteLl, ivBack, likeCountTxt, likeIconTxt, nameTxt, titleLine, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
