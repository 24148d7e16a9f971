/*
 * Binds the home_item_today_buyershow layout: an indicator view, a ViewPager, and an included page
 * item whose root is wrapped in its own PageItemTodayBuyershowBinding. inflate builds the tree and
 * hands its root to bind. bind checks each required view in turn and throws a NullPointerException
 * naming the first missing id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.TodayBuyershowIndicatorLayout;

public final class HomeItemTodayBuyershowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TodayBuyershowIndicatorLayout indicatorView;

  /**
   * Nested binding for the included layout, so that layout's views are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final PageItemTodayBuyershowBinding pageItemTodayBuyershow;

  @NonNull
  public final ViewPager viewPager;

  public HomeItemTodayBuyershowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TodayBuyershowIndicatorLayout indicatorView,
      @NonNull PageItemTodayBuyershowBinding pageItemTodayBuyershow,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.indicatorView = indicatorView;
    this.pageItemTodayBuyershow = pageItemTodayBuyershow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemTodayBuyershowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. It must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static HomeItemTodayBuyershowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_today_buyershow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTodayBuyershowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorView;
      TodayBuyershowIndicatorLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The included layout is found by the id on its root and is required like any other view.
      id = R.id.page_item_today_buyershow;
      View pageItemTodayBuyershow = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTodayBuyershow == null) {
        break missingId;
      }
      // Built right after the include is found and before viewPager is checked. If viewPager then
      // turns out to be missing, this nested binding is discarded and the exception is thrown.
      PageItemTodayBuyershowBinding binding_pageItemTodayBuyershow = PageItemTodayBuyershowBinding.bind(pageItemTodayBuyershow);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeItemTodayBuyershowBinding((ConstraintLayout) rootView, indicatorView,
          binding_pageItemTodayBuyershow, viewPager);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
