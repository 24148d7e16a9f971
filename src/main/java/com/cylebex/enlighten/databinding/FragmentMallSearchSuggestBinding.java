/*
 * Binds the fragment_mall_search_suggest layout: a ConstraintLayout root and one RecyclerView,
 * rv_search_suggest. Inflation always ends in bind, which returns a binding only when that child
 * is found. Otherwise it throws a NullPointerException carrying the id's resource name.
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

import com.cylebex.enlighten.R;

public final class FragmentMallSearchSuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchSuggest;

  public FragmentMallSearchSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchSuggest) {
    this.rootView = rootView;
    this.rvSearchSuggest = rvSearchSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent afterwards only when asked, so the method
    // always returns the layout's own root. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mall_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallSearchSuggestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_search_suggest;
      RecyclerView rvSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggest == null) {
        break missingId;
      }

      // getRoot later returns this same rootView, cast once here. A root of another type throws
      // ClassCastException.
      return new FragmentMallSearchSuggestBinding((ConstraintLayout) rootView, rvSearchSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
