/*
 * Wraps item_home_cylebex_choice_view, a ConstraintLayout root containing two ViewPager2 pagers
 * and two text views. inflate builds the tree from the layout and, if asked, adds it to a parent.
 * bind uses the root as clRoot and finds the four children by id, returning a binding only when
 * all of them exist. A missing child ends bind with a NullPointerException whose message holds
 * that child's resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.enlighten.R;

public final class ItemHomeCylebexChoiceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ViewPager2 pagerLeft;

  @NonNull
  public final ViewPager2 pagerRight;

  @NonNull
  public final TextView tvDebugIndex;

  @NonNull
  public final TextView tvTag;

  public ItemHomeCylebexChoiceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ViewPager2 pagerLeft,
      @NonNull ViewPager2 pagerRight, @NonNull TextView tvDebugIndex, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.pagerLeft = pagerLeft;
    this.pagerRight = pagerRight;
    this.tvDebugIndex = tvDebugIndex;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCylebexChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCylebexChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the root handed to bind is the inflated
    // layout, not the parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_cylebex_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCylebexChoiceViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // The root doubles as clRoot, so both fields hold the same ConstraintLayout. A root of
      // another type fails this cast with ClassCastException before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Children are checked in the order left pager, right pager, debug index, tag, and the first
      // absent one decides the error. If both pagers are missing, only pager_left is named.
      id = R.id.pager_left;
      ViewPager2 pagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pagerLeft == null) {
        break missingId;
      }

      id = R.id.pager_right;
      ViewPager2 pagerRight = ViewBindings.findChildViewById(rootView, id);
      if (pagerRight == null) {
        break missingId;
      }

      id = R.id.tv_debug_index;
      TextView tvDebugIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugIndex == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemHomeCylebexChoiceViewBinding((ConstraintLayout) rootView, clRoot, pagerLeft,
          pagerRight, tvDebugIndex, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
