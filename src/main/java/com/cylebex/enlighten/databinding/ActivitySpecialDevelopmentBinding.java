/*
 * Binds the activity_special_development layout: a ConstraintLayout root, exposed both as rootView
 * and as clRoot, plus seven children found by ID. These are another ConstraintLayout, an
 * IconFontTextView, two ImageViews, two RecyclerViews and a TextView. inflate hands the inflated
 * root to bind. bind casts the root first, then looks up the children in order, and either builds
 * the binding or throws naming the first missing ID. The class only stores references and holds no
 * other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivitySpecialDevelopmentBinding implements ViewBinding {
  /**
   * The same view bind received, returned by getRoot already typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView. bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvCategoryTitle;

  @NonNull
  public final RecyclerView rvMonthAgeList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, and several share a type: three ConstraintLayouts, two ImageViews
   * and two RecyclerViews. Swapping same-typed arguments still compiles but binds views to the
   * wrong fields, so this order must match the call in bind.
   */
  public ActivitySpecialDevelopmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTop,
      @NonNull IconFontTextView itvBack, @NonNull ImageView ivBackTop,
      @NonNull ImageView ivBackground, @NonNull RecyclerView rvCategoryTitle,
      @NonNull RecyclerView rvMonthAgeList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.itvBack = itvBack;
    this.ivBackTop = ivBackTop;
    this.ivBackground = ivBackground;
    this.rvCategoryTitle = rvCategoryTitle;
    this.rvMonthAgeList = rvMonthAgeList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attaching. The caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. attachToRoot stays false so inflate returns the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_special_development, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialDevelopmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails at once with
      // a ClassCastException, and id is never read on that path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Seven lookups follow in order. Example: if rv_category_title is missing, cl_top through
      // iv_background resolve, id is R.id.rv_category_title, and rv_month_age_list and tv_title
      // are skipped.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rv_category_title;
      RecyclerView rvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.rv_month_age_list;
      RecyclerView rvMonthAgeList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthAgeList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so both fields hold the
      // same view.
      return new ActivitySpecialDevelopmentBinding((ConstraintLayout) rootView, clRoot, clTop,
          itvBack, ivBackTop, ivBackground, rvCategoryTitle, rvMonthAgeList, tvTitle);
    }
    // Maps the ID of the failed lookup to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
