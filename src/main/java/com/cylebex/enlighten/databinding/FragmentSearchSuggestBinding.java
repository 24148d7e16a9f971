/*
 * Gives typed access to the views of fragment_search_suggest: the ConstraintLayout root and the
 * RecyclerView with id rv_search_suggest. inflate creates the tree, optionally attaches it, and
 * then calls bind; bind alone suits a root that already exists, and both paths end in the same
 * lookup and null check.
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

public final class FragmentSearchSuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchSuggest;

  public FragmentSearchSuggestBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params; the explicit
    // addView below adds the root only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_search_suggest;
      // findChildViewById looks among the root's children and their descendants, so the
      // RecyclerView must sit below the root rather than be the root.
      RecyclerView rvSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggest == null) {
        break missingId;
      }

      return new FragmentSearchSuggestBinding((ConstraintLayout) rootView, rvSearchSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
