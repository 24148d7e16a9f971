/*
 * Binds item_reading_author, a ConstraintLayout root with one required RecyclerView under id
 * rv_author. inflate creates the layout, and bind finds that list view and stores it with the
 * root.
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

public final class ItemReadingAuthorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAuthor;

  public ItemReadingAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAuthor) {
    this.rootView = rootView;
    this.rvAuthor = rvAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A view with id rv_author that is not a RecyclerView fails with ClassCastException at the
   * assignment, not with the missing-id message.
   */
  @NonNull
  public static ItemReadingAuthorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.rv_author;
      RecyclerView rvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthor == null) {
        break missingId;
      }

      return new ItemReadingAuthorBinding((ConstraintLayout) rootView, rvAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemReadingAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root's layout params are not resolved against a
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reading_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
