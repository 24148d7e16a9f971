/*
 * Binds the building guide fragment's views to its fields and routes two clicks into it. The
 * constructor finds each view by id in the source view and stores it on the fragment. It then
 * attaches debouncing click listeners to the filter background and the category-more row. unbind
 * clears those fields and listeners, and may run only once per binding.
 */
package com.cylebex.enlighten.fragment.courses.mgf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MagfBuildingGuideFragment_ViewBinding implements Unbinder {
  public MagfBuildingGuideFragment target;

  /**
   * This view is kept here, apart from the fragment's own field, so unbind can still remove its
   * listener after the fragment's reference is cleared.
   */
  public View bgFilter;

  public View categoryMoreView;

  @UiThread
  public MagfBuildingGuideFragment_ViewBinding(final MagfBuildingGuideFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class, so the layout must hold all four views.
    target.mMagfBuildingGuideRv = Utils.findRequiredViewAsType(source, R.id.rv_magf_building_guide, "field 'mMagfBuildingGuideRv'", RecyclerView.class);
    target.rvThemeCategory = Utils.findRequiredViewAsType(source, R.id.rv_game_category, "field 'rvThemeCategory'", RecyclerView.class);
    target.flCategoryGrid = Utils.findRequiredViewAsType(source, R.id.fl_category_grid, "field 'flCategoryGrid'", FrameLayout.class);
    target.rvThemeCategoryGrid = Utils.findRequiredViewAsType(source, R.id.rv_game_category_grid, "field 'rvThemeCategoryGrid'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bg_filter, "field 'bgFilter' and method 'bgFilterClick'");
    target.bgFilter = view;
    bgFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgFilterClick(v);
      }
    });
    // Only the click is bound here. The fragment keeps no field for this view, so categoryMoreView
    // is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_category_more, "method 'toggleCategoryGrid'");
    categoryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCategoryGrid(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagfBuildingGuideFragment target = this.target;
    // target is checked and nulled before the views are touched, so a second call fails here
    // instead of on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagfBuildingGuideRv = null;
    target.rvThemeCategory = null;
    target.flCategoryGrid = null;
    target.rvThemeCategoryGrid = null;
    target.bgFilter = null;

    bgFilter.setOnClickListener(null);
    bgFilter = null;
    categoryMoreView.setOnClickListener(null);
    categoryMoreView = null;
  }
}
