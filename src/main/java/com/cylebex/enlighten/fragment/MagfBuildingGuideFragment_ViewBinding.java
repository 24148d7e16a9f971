/*
 * Connects a MagfBuildingGuideFragment to views inside its inflated layout. The constructor looks
 * up four typed views and a plain filter view by id and stores them in the fragment's fields. It
 * also attaches click listeners that pass taps on the filter view and the category-more view to
 * the fragment's handlers. unbind undoes all of this and must run once; a second call finds the
 * fragment reference already null and throws.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MagfBuildingGuideFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check at the start of unbind uses it to detect a repeated
     * call.
     */
    private MagfBuildingGuideFragment fragment;
    /**
     * The two clickable views are held here so that unbind can remove their listeners; the
     * category-more view has no field on the fragment.
     */
    private View bgFilterView;
    private View categoryMoreView;

    @UiThread
    public MagfBuildingGuideFragment_ViewBinding(MagfBuildingGuideFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mMagfBuildingGuideRv = Utils.findRequiredViewAsType(source, R.id.rv_magf_building_guide, "field 'mMagfBuildingGuideRv'", RecyclerView.class);
        fragment.rvThemeCategory = Utils.findRequiredViewAsType(source, R.id.rv_game_category, "field 'rvThemeCategory'", RecyclerView.class);
        fragment.flCategoryGrid = Utils.findRequiredViewAsType(source, R.id.fl_category_grid, "field 'flCategoryGrid'", FrameLayout.class);
        fragment.rvThemeCategoryGrid = Utils.findRequiredViewAsType(source, R.id.rv_game_category_grid, "field 'rvThemeCategoryGrid'", RecyclerView.class);
        // The description string is only used in the error raised when the id is missing from the
        // layout, and it names the field and handler that need the view.
        this.bgFilterView = Utils.findRequiredView(source, R.id.bg_filter, "field 'bgFilter' and method 'bgFilterClick'");
        fragment.bgFilter = this.bgFilterView;
        // The debouncing listener filters rapid repeat clicks before doClick passes the view to
        // the fragment.
        this.bgFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.bgFilterClick(view);
            }
        });
        this.categoryMoreView = Utils.findRequiredView(source, R.id.rl_category_more, "method 'toggleCategoryGrid'");
        this.categoryMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.toggleCategoryGrid(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MagfBuildingGuideFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mMagfBuildingGuideRv = null;
        fragment.rvThemeCategory = null;
        fragment.flCategoryGrid = null;
        fragment.rvThemeCategoryGrid = null;
        fragment.bgFilter = null;
        this.bgFilterView.setOnClickListener(null);
        this.bgFilterView = null;
        this.categoryMoreView.setOnClickListener(null);
        this.categoryMoreView = null;
    }
}
