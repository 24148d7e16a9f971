/*
 * Binds the fragment_magf_building_guide layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the layout and passes the root to bind, which looks up each required id in order
 * and throws on the first one missing. Two ids, empty and error, point to included layouts. bind
 * wraps each of those in its own generated binding, so these two fields expose nested bindings
 * rather than plain views.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class FragmentMagfBuildingGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bgFilter;

  /**
   * A nested binding for the included view with id empty; reach that layout's children through it,
   * not through this class.
   */
  @NonNull
  public final EmptyLayoutBinding empty;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final FrameLayout flCategoryGrid;

  @NonNull
  public final RelativeLayout rlCategoryMore;

  @NonNull
  public final RecyclerView rvGameCategory;

  @NonNull
  public final RecyclerView rvGameCategoryGrid;

  @NonNull
  public final RecyclerView rvMagfBuildingGuide;

  public FragmentMagfBuildingGuideBinding(@NonNull LinearLayout rootView, @NonNull View bgFilter,
      @NonNull EmptyLayoutBinding empty, @NonNull ErrorLayoutBinding error,
      @NonNull FrameLayout flCategoryGrid, @NonNull RelativeLayout rlCategoryMore,
      @NonNull RecyclerView rvGameCategory, @NonNull RecyclerView rvGameCategoryGrid,
      @NonNull RecyclerView rvMagfBuildingGuide) {
    this.rootView = rootView;
    this.bgFilter = bgFilter;
    this.empty = empty;
    this.error = error;
    this.flCategoryGrid = flCategoryGrid;
    this.rlCategoryMore = rlCategoryMore;
    this.rvGameCategory = rvGameCategory;
    this.rvGameCategoryGrid = rvGameCategoryGrid;
    this.rvMagfBuildingGuide = rvMagfBuildingGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagfBuildingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagfBuildingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when asked, so parent shapes the layout
    // params either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_magf_building_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagfBuildingGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_filter;
      View bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found. Any lookups done by its own bind
      // therefore run before the error view is searched.
      EmptyLayoutBinding binding_empty = EmptyLayoutBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // As with empty, the wrapping binding, not the raw view, is what reaches the constructor.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.fl_category_grid;
      FrameLayout flCategoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (flCategoryGrid == null) {
        break missingId;
      }

      id = R.id.rl_category_more;
      RelativeLayout rlCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryMore == null) {
        break missingId;
      }

      id = R.id.rv_game_category;
      RecyclerView rvGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGameCategory == null) {
        break missingId;
      }

      id = R.id.rv_game_category_grid;
      RecyclerView rvGameCategoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGameCategoryGrid == null) {
        break missingId;
      }

      id = R.id.rv_magf_building_guide;
      RecyclerView rvMagfBuildingGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvMagfBuildingGuide == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last. A layout with a different top view type passes every
      // lookup and then throws a ClassCastException here.
      return new FragmentMagfBuildingGuideBinding((LinearLayout) rootView, bgFilter, binding_empty,
          binding_error, flCategoryGrid, rlCategoryMore, rvGameCategory, rvGameCategoryGrid,
          rvMagfBuildingGuide);
    }
    // id holds the last value written before the break. For example, it is R.id.rl_category_more
    // if that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
