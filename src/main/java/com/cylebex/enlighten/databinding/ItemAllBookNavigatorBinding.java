/*
 * Binds the book navigator item, exposing its ConstraintLayout root twice, as rootView and as
 * clNavigator, plus one title TextView. The inflate overloads produce the tree, and bind checks
 * for tv_title, throwing with its resource name if it is absent.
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

import com.cylebex.enlighten.R;

public final class ItemAllBookNavigatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNavigator;

  @NonNull
  public final TextView tvTitle;

  public ItemAllBookNavigatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNavigator, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNavigator = clNavigator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllBookNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllBookNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_book_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllBookNavigatorBinding bind(@NonNull View rootView) {
    // clNavigator is the root view itself, not a child, so it is cast rather than looked up and
    // can never be missing. A root of another type throws ClassCastException here, before tv_title
    // is searched.
    ConstraintLayout clNavigator = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same object is passed as both rootView and clNavigator.
      return new ItemAllBookNavigatorBinding((ConstraintLayout) rootView, clNavigator, tvTitle);
    }
    // tv_title is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
