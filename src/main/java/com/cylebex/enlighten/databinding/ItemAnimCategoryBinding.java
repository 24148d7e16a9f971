/*
 * Binds the anim category item, whose FrameLayout root holds paired left and right groups (layout,
 * top area, cover and anim images, tag, name and number text). It also holds a separate game
 * category cover, an exchange container, and a "more" text with its arrow. inflate builds the tree
 * from R.layout.item_anim_category, and bind resolves all eighteen child views in field order,
 * building the binding only when every one is present. Callers then read views straight from the
 * public final fields.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ItemAnimCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each Left field has a Right counterpart that bind looks up separately, so a layout that
   * provides only one side still fails the whole bind.
   */
  @NonNull
  public final ConstraintLayout clLeftLayout;

  @NonNull
  public final ConstraintLayout clLeftTop;

  @NonNull
  public final ConstraintLayout clRightLayout;

  @NonNull
  public final ConstraintLayout clRightTop;

  @NonNull
  public final ImageView ivGameCategoryCover;

  @NonNull
  public final ImageView ivLeftAnim;

  @NonNull
  public final ImageView ivLeftCover;

  @NonNull
  public final ImageView ivRightAnim;

  @NonNull
  public final ImageView ivRightCover;

  /**
   * rl_exchange is looked up as a ConstraintLayout, so the layout must declare that class for this
   * id, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlExchange;

  /**
   * tvMore and the four ztv fields are ZhTextView, and tvMoreArrow is an IconFontTextView, both
   * from the common view package. The layout must use those exact classes for these ids to satisfy
   * the typed lookups.
   */
  @NonNull
  public final ZhTextView tvMore;

  @NonNull
  public final IconFontTextView tvMoreArrow;

  @NonNull
  public final TextView tvTagLeft;

  @NonNull
  public final TextView tvTagRight;

  @NonNull
  public final ZhTextView ztvAnimNameLeft;

  @NonNull
  public final ZhTextView ztvAnimNameRight;

  @NonNull
  public final ZhTextView ztvAnimNumberLeft;

  @NonNull
  public final ZhTextView ztvAnimNumberRight;

  /**
   * The constructor stores its nineteen arguments without checks; bind is the path that guarantees
   * each one is non-null.
   */
  public ItemAnimCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLeftLayout, @NonNull ConstraintLayout clLeftTop,
      @NonNull ConstraintLayout clRightLayout, @NonNull ConstraintLayout clRightTop,
      @NonNull ImageView ivGameCategoryCover, @NonNull ImageView ivLeftAnim,
      @NonNull ImageView ivLeftCover, @NonNull ImageView ivRightAnim,
      @NonNull ImageView ivRightCover, @NonNull ConstraintLayout rlExchange,
      @NonNull ZhTextView tvMore, @NonNull IconFontTextView tvMoreArrow,
      @NonNull TextView tvTagLeft, @NonNull TextView tvTagRight,
      @NonNull ZhTextView ztvAnimNameLeft, @NonNull ZhTextView ztvAnimNameRight,
      @NonNull ZhTextView ztvAnimNumberLeft, @NonNull ZhTextView ztvAnimNumberRight) {
    this.rootView = rootView;
    this.clLeftLayout = clLeftLayout;
    this.clLeftTop = clLeftTop;
    this.clRightLayout = clRightLayout;
    this.clRightTop = clRightTop;
    this.ivGameCategoryCover = ivGameCategoryCover;
    this.ivLeftAnim = ivLeftAnim;
    this.ivLeftCover = ivLeftCover;
    this.ivRightAnim = ivRightAnim;
    this.ivRightCover = ivRightCover;
    this.rlExchange = rlExchange;
    this.tvMore = tvMore;
    this.tvMoreArrow = tvMoreArrow;
    this.tvTagLeft = tvTagLeft;
    this.tvTagRight = tvTagRight;
    this.ztvAnimNameLeft = ztvAnimNameLeft;
    this.ztvAnimNameRight = ztvAnimNameRight;
    this.ztvAnimNumberLeft = ztvAnimNumberLeft;
    this.ztvAnimNumberRight = ztvAnimNumberRight;
  }

  /**
   * The root here is a FrameLayout, so the item's top-level view must be a FrameLayout for the
   * cast in bind to succeed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens below, and only when
    // the flag asks for it, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anim_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With eighteen lookups, the first null ends the search. For example, a layout with no
    // tv_tag_left stops at the thirteenth lookup with id still R.id.tv_tag_left, and tv_tag_right
    // and the ztv views are never searched.
    missingId: {
      id = R.id.cl_left_layout;
      ConstraintLayout clLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLeftLayout == null) {
        break missingId;
      }

      id = R.id.cl_left_top;
      ConstraintLayout clLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (clLeftTop == null) {
        break missingId;
      }

      id = R.id.cl_right_layout;
      ConstraintLayout clRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRightLayout == null) {
        break missingId;
      }

      id = R.id.cl_right_top;
      ConstraintLayout clRightTop = ViewBindings.findChildViewById(rootView, id);
      if (clRightTop == null) {
        break missingId;
      }

      id = R.id.iv_game_category_cover;
      ImageView ivGameCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCategoryCover == null) {
        break missingId;
      }

      id = R.id.iv_left_anim;
      ImageView ivLeftAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAnim == null) {
        break missingId;
      }

      id = R.id.iv_left_cover;
      ImageView ivLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCover == null) {
        break missingId;
      }

      id = R.id.iv_right_anim;
      ImageView ivRightAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAnim == null) {
        break missingId;
      }

      id = R.id.iv_right_cover;
      ImageView ivRightCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCover == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      ConstraintLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ZhTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_arrow;
      IconFontTextView tvMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArrow == null) {
        break missingId;
      }

      id = R.id.tv_tag_left;
      TextView tvTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLeft == null) {
        break missingId;
      }

      id = R.id.tv_tag_right;
      TextView tvTagRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRight == null) {
        break missingId;
      }

      id = R.id.ztv_anim_name_left;
      ZhTextView ztvAnimNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (ztvAnimNameLeft == null) {
        break missingId;
      }

      id = R.id.ztv_anim_name_right;
      ZhTextView ztvAnimNameRight = ViewBindings.findChildViewById(rootView, id);
      if (ztvAnimNameRight == null) {
        break missingId;
      }

      id = R.id.ztv_anim_number_left;
      ZhTextView ztvAnimNumberLeft = ViewBindings.findChildViewById(rootView, id);
      if (ztvAnimNumberLeft == null) {
        break missingId;
      }

      id = R.id.ztv_anim_number_right;
      ZhTextView ztvAnimNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (ztvAnimNumberRight == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so
      // swapping two ConstraintLayouts or ImageViews would still compile but bind the wrong views.
      return new ItemAnimCategoryBinding((FrameLayout) rootView, clLeftLayout, clLeftTop,
          clRightLayout, clRightTop, ivGameCategoryCover, ivLeftAnim, ivLeftCover, ivRightAnim,
          ivRightCover, rlExchange, tvMore, tvMoreArrow, tvTagLeft, tvTagRight, ztvAnimNameLeft,
          ztvAnimNameRight, ztvAnimNumberLeft, ztvAnimNumberRight);
    }
    // The resource name of whichever lookup failed becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
