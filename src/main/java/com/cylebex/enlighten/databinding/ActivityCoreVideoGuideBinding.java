/*
 * Binds the activity_core_video_guide layout, whose DragConstraintLayout root has several
 * descendants below it: a NestedScrollView, a guide RecyclerView, a CustomCardView, two
 * IconFontTextViews, a title ConstraintLayout and a plain holder View. Inflate creates the tree
 * unattached, adds it to the parent only on request, and passes it to bind. Bind checks seven IDs
 * in field order and either returns a binding over all of them or throws a NullPointerException
 * naming the first missing ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.CustomCardView;
import com.cylebex.enlighten.view.DragConstraintLayout;

public final class ActivityCoreVideoGuideBinding implements ViewBinding {
  /**
   * getRoot returns this custom DragConstraintLayout type, so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final DragConstraintLayout rootView;

  @NonNull
  public final RecyclerView guideRv;

  /**
   * Typed only as View, so the lookup accepts any view class with this ID.
   */
  @NonNull
  public final View holderView;

  @NonNull
  public final IconFontTextView iconPlayTxt;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final CustomCardView videoParentView;

  public ActivityCoreVideoGuideBinding(@NonNull DragConstraintLayout rootView,
      @NonNull RecyclerView guideRv, @NonNull View holderView,
      @NonNull IconFontTextView iconPlayTxt, @NonNull IconFontTextView ivBack,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleCl,
      @NonNull CustomCardView videoParentView) {
    this.rootView = rootView;
    this.guideRv = guideRv;
    this.holderView = holderView;
    this.iconPlayTxt = iconPlayTxt;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.titleCl = titleCl;
    this.videoParentView = videoParentView;
  }

  @Override
  @NonNull
  public DragConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout's own root rather than the parent, which
   * is what bind needs. Parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityCoreVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreVideoGuideBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Order matters only for reporting. With both holderView and scrollView absent, the block
    // breaks at holderView, and scrollView is never searched.
    missingId: {
      id = R.id.guideRv;
      RecyclerView guideRv = ViewBindings.findChildViewById(rootView, id);
      if (guideRv == null) {
        break missingId;
      }

      id = R.id.holderView;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.iconPlayTxt;
      IconFontTextView iconPlayTxt = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayTxt == null) {
        break missingId;
      }

      // R.id.iv_back is the same ID the music and training bindings look up. The search is limited
      // to views below this root, so views in other layouts are not matched.
      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.videoParentView;
      CustomCardView videoParentView = ViewBindings.findChildViewById(rootView, id);
      if (videoParentView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a DragConstraintLayout; another root class fails with
      // ClassCastException.
      return new ActivityCoreVideoGuideBinding((DragConstraintLayout) rootView, guideRv, holderView,
          iconPlayTxt, ivBack, scrollView, titleCl, videoParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
