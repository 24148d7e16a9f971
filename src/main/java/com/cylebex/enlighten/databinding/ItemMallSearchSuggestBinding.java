/*
 * Wraps the single-text search suggestion row. bind finds tv_suggest_name under the
 * ConstraintLayout root and keeps it, with the root, in two final fields. inflate creates the row,
 * optionally adds it to a parent, and then binds it.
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

public final class ItemMallSearchSuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSuggestName;

  public ItemMallSearchSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSuggestName) {
    this.rootView = rootView;
    this.tvSuggestName = tvSuggestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mall_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallSearchSuggestBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tv_suggest_name;
      // findChildViewById searches only the root's descendants, so the root itself is never
      // matched even if it carries this ID.
      TextView tvSuggestName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestName == null) {
        break missingId;
      }

      return new ItemMallSearchSuggestBinding((ConstraintLayout) rootView, tvSuggestName);
    }
    // getResourceName yields the full package:type/entry form of the ID for the exception message.
    // There is only one lookup here, so a failure always names tv_suggest_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
