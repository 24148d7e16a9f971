/*
 * Wraps the rhyme-animation screen's layout in a holder with fixed fields. inflate builds the view
 * tree from activity_cylebex_rhyme_animation, and bind fetches bgView, ivBack and rhymeRv beneath
 * the root. The lookups run in that order, and the first one that comes back null stops the rest.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * Typed references to the views of activity_cylebex_rhyme_animation. All three lookups must succeed,
 * or bind throws.
 */
public final class ActivityCylebexRhymeAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final RecyclerView rhymeRv;

  /**
   * Fields are assigned directly, so callers who skip bind must supply non-null views themselves.
   */
  public ActivityCylebexRhymeAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull IconFontTextView ivBack, @NonNull RecyclerView rhymeRv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivBack = ivBack;
    this.rhymeRv = rhymeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCylebexRhymeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCylebexRhymeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching happens below, and a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_cylebex_rhyme_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCylebexRhymeAnimationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block leaves id set to the failing lookup; only the return inside the
    // block ends bind normally.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rhymeRv;
      RecyclerView rhymeRv = ViewBindings.findChildViewById(rootView, id);
      if (rhymeRv == null) {
        break missingId;
      }

      // bgView is typed as a plain View, so any view class under that id is accepted, while the
      // root itself must cast to ConstraintLayout.
      return new ActivityCylebexRhymeAnimationBinding((ConstraintLayout) rootView, bgView, ivBack,
          rhymeRv);
    }
    // Only the first missing id is named, for example "com.cylebex.enlighten:id/rhymeRv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
