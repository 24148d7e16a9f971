/*
 * Binds the views of the animation gallery layout to typed final fields, one of which holds the
 * binding of a nested included layout. Both inflate methods end in bind. bind looks up twelve
 * child views from the root in a fixed order. The view with id error is not stored as a view: it
 * is passed to ErrorLayoutBinding.bind and kept as that nested binding. The first view that cannot
 * be found stops the work and causes a throw that names its id; otherwise every field is set and
 * non-null.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ActivityAnimationGalleryBinding implements ViewBinding {
  /**
   * This is the top-level view that getRoot returns. bind gets it by casting the given root to
   * CoordinatorLayout, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final BGABanner animBanner;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * This field holds a binding object, not a view. The included layout's root and its children are
   * reached through it.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final RecyclerView recycleviewAnimations;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Space spacePlaceholder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZhTextView ztvTitle;

  /**
   * Assigns each argument to its field with no checks; bind supplies only views it has already
   * found.
   */
  public ActivityAnimationGalleryBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull BGABanner animBanner, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHeader, @NonNull ErrorLayoutBinding error,
      @NonNull IconFontTextView itvBack, @NonNull ImageView ivHeader, @NonNull ImageView ivHeaderBg,
      @NonNull RecyclerView recycleviewAnimations, @NonNull RelativeLayout rlTitle,
      @NonNull Space spacePlaceholder, @NonNull Toolbar toolbar, @NonNull ZhTextView ztvTitle) {
    this.rootLayout = rootLayout;
    this.animBanner = animBanner;
    this.appBar = appBar;
    this.clHeader = clHeader;
    this.error = error;
    this.itvBack = itvBack;
    this.ivHeader = ivHeader;
    this.ivHeaderBg = ivHeaderBg;
    this.recycleviewAnimations = recycleviewAnimations;
    this.rlTitle = rlTitle;
    this.spacePlaceholder = spacePlaceholder;
    this.toolbar = toolbar;
    this.ztvTitle = ztvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAnimationGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent shortcut: the root is left unattached, and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root and not the parent, which
    // is the tree bind needs. The manual addView below then attaches it, and that call requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_animation_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the throw, so the id being reported is
    // always the last one assigned. The order of the checks decides which missing view is named
    // first.
    missingId: {
      id = R.id.anim_banner;
      BGABanner animBanner = ViewBindings.findChildViewById(rootView, id);
      if (animBanner == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.error;
      // The included layout's root is found here as a plain View, because only its presence is
      // checked at this step; the views inside it are resolved by the nested bind call.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // This runs before itv_back and the later ids are checked. If ErrorLayoutBinding.bind
      // throws, that exception leaves this method directly and never reaches the throw built
      // below.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.recycleview_animations;
      RecyclerView recycleviewAnimations = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewAnimations == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.space_placeholder;
      Space spacePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (spacePlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ztv_title;
      ZhTextView ztvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type fails
      // with ClassCastException after every child lookup has passed.
      return new ActivityAnimationGalleryBinding((CoordinatorLayout) rootView, animBanner, appBar,
          clHeader, binding_error, itvBack, ivHeader, ivHeaderBg, recycleviewAnimations, rlTitle,
          spacePlaceholder, toolbar, ztvTitle);
    }
    // getResourceName turns the failing numeric id into its resource name, so a missing toolbar
    // produces a message ending in id/toolbar and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
