/*
 * Binds the fragment_mall_search_result layout to its ConstraintLayout root and twelve typed child
 * views. Callers either inflate, which always goes through bind, or call bind on an existing view
 * tree. bind looks the children up one at a time in a fixed order, and the first one not found
 * ends the search and is reported by resource name. A binding that is returned therefore holds a
 * non-null reference in every field.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.SortView;

/**
 * Fields are public and final and are set once by the constructor, so one instance refers to the
 * views of one inflated tree. A new inflation needs a new instance.
 */
public final class FragmentMallSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarTop;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlToolbarLayout;

  @NonNull
  public final IconFontTextView iftBack;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SortView sortPrice;

  @NonNull
  public final SortView sortSales;

  @NonNull
  public final SortView sortSummary;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the references as given without checking them; only bind verifies that each lookup
   * found a view before calling this.
   */
  public FragmentMallSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarTop, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSort, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout ctlToolbarLayout, @NonNull IconFontTextView iftBack,
      @NonNull RecyclerView rvSearchResult, @NonNull SortView sortPrice,
      @NonNull SortView sortSales, @NonNull SortView sortSummary, @NonNull Toolbar toolbar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.appBarTop = appBarTop;
    this.clSearch = clSearch;
    this.clSort = clSort;
    this.coordinatorLayout = coordinatorLayout;
    this.ctlToolbarLayout = ctlToolbarLayout;
    this.iftBack = iftBack;
    this.rvSearchResult = rvSearchResult;
    this.sortPrice = sortPrice;
    this.sortSales = sortSales;
    this.sortSummary = sortSummary;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, if any, only supplies layout parameters. The
    // manual addView below keeps the returned root equal to the inflated layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_mall_search_result, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this addView call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a break id still names the view that was
      // not found. For example, if cl_sort is absent, the two earlier lookups succeed, id is left
      // at R.id.cl_sort and the exception names it.
      id = R.id.app_bar_top;
      AppBarLayout appBarTop = ViewBindings.findChildViewById(rootView, id);
      if (appBarTop == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_sort;
      ConstraintLayout clSort = ViewBindings.findChildViewById(rootView, id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar_layout;
      CollapsingToolbarLayout ctlToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ift_back;
      IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
      if (iftBack == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.sort_price;
      SortView sortPrice = ViewBindings.findChildViewById(rootView, id);
      if (sortPrice == null) {
        break missingId;
      }

      id = R.id.sort_sales;
      SortView sortSales = ViewBindings.findChildViewById(rootView, id);
      if (sortSales == null) {
        break missingId;
      }

      id = R.id.sort_summary;
      SortView sortSummary = ViewBindings.findChildViewById(rootView, id);
      if (sortSummary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local's declared type adds a checked cast on the generic lookup result. A view with id
      // toolbar that is not an appcompat Toolbar throws ClassCastException rather than taking the
      // break.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups pass. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentMallSearchResultBinding((ConstraintLayout) rootView, appBarTop, clSearch,
          clSort, coordinatorLayout, ctlToolbarLayout, iftBack, rvSearchResult, sortPrice,
          sortSales, sortSummary, toolbar, tvSearch);
    }
    // getResourceName yields the full package:type/entry name, so the message pinpoints the layout
    // id that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
