/*
 * Binds the activity_vip_anima_category_item layout, whose root is a FrameLayout, to seventeen
 * typed child views, most of them in left and right pairs of containers, images and ZhTextView
 * labels. A caller gets an instance from one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or by calling bind on a tree it already holds. bind resolves every
 * child by id, one after another. Only when all seventeen are present does it build the binding;
 * the first missing id ends the search and becomes the subject of the thrown NullPointerException.
 * The fields are final and public, so the references stay fixed for the life of the instance.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ActivityVipAnimaCategoryItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the caller places it into a window or container.
   */
  @NonNull
  public final FrameLayout rootView;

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

  @NonNull
  public final ShadowConstraintLayout rlExchange;

  @NonNull
  public final RelativeLayout rlItemsLayout;

  @NonNull
  public final ZhTextView tvMore;

  @NonNull
  public final IconFontTextView tvMoreArror;

  @NonNull
  public final ZhTextView ztvAnimNameLeft;

  @NonNull
  public final ZhTextView ztvAnimNameRight;

  @NonNull
  public final ZhTextView ztvAnimNumberLeft;

  @NonNull
  public final ZhTextView ztvAnimNumberRight;

  /**
   * Every argument is stored as given, with no lookup or check, so the order of parameters must
   * match the order in which bind passes its results.
   */
  public ActivityVipAnimaCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLeftLayout, @NonNull ConstraintLayout clLeftTop,
      @NonNull ConstraintLayout clRightLayout, @NonNull ConstraintLayout clRightTop,
      @NonNull ImageView ivGameCategoryCover, @NonNull ImageView ivLeftAnim,
      @NonNull ImageView ivLeftCover, @NonNull ImageView ivRightAnim,
      @NonNull ImageView ivRightCover, @NonNull ShadowConstraintLayout rlExchange,
      @NonNull RelativeLayout rlItemsLayout, @NonNull ZhTextView tvMore,
      @NonNull IconFontTextView tvMoreArror, @NonNull ZhTextView ztvAnimNameLeft,
      @NonNull ZhTextView ztvAnimNameRight, @NonNull ZhTextView ztvAnimNumberLeft,
      @NonNull ZhTextView ztvAnimNumberRight) {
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
    this.rlItemsLayout = rlItemsLayout;
    this.tvMore = tvMore;
    this.tvMoreArror = tvMoreArror;
    this.ztvAnimNameLeft = ztvAnimNameLeft;
    this.ztvAnimNameRight = ztvAnimNameRight;
    this.ztvAnimNumberLeft = ztvAnimNumberLeft;
    this.ztvAnimNumberRight = ztvAnimNumberRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipAnimaCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAnimaCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params for the FrameLayout root; attaching is
    // left to the step below so that inflate's return value is always the root, never the parent.
    // A true attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_vip_anima_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAnimaCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id pointing at the view
    // that was not found. For example, if the four containers are present but
    // iv_game_category_cover is missing, the fifth break exits with id equal to
    // R.id.iv_game_category_cover.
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
      // findChildViewById returns whatever type the target variable asks for, so a view with this
      // id that is not a ShadowConstraintLayout raises ClassCastException on this assignment
      // rather than the missing-view error.
      ShadowConstraintLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rl_items_layout;
      // The check is on presence only; the view's type is fixed by this variable and enforced
      // through the cast on assignment.
      RelativeLayout rlItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemsLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ZhTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_arror;
      IconFontTextView tvMoreArror = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArror == null) {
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

      // The root cast comes last, after every child is found, so a root of the wrong type surfaces
      // only once all lookups have passed. Argument order here must mirror the constructor's
      // parameter list, because several neighbours share a type and a swap would still compile.
      return new ActivityVipAnimaCategoryItemBinding((FrameLayout) rootView, clLeftLayout,
          clLeftTop, clRightLayout, clRightTop, ivGameCategoryCover, ivLeftAnim, ivLeftCover,
          ivRightAnim, ivRightCover, rlExchange, rlItemsLayout, tvMore, tvMoreArror,
          ztvAnimNameLeft, ztvAnimNameRight, ztvAnimNumberLeft, ztvAnimNumberRight);
    }
    // getResourceName maps the numeric id to its package:type/name string. The exception is a
    // NullPointerException carrying that name, not a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
