/*
 * Wraps the item_search_result_listen layout, whose ConstraintLayout root holds one MrcBookView,
 * three text views and an underline view. inflate creates the tree from the layout and delegates
 * to bind, and bind may also be given a root inflated elsewhere. bind resolves the five children
 * by id in order and returns a binding only when every one is found, throwing with the first
 * absent id's name otherwise.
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
import com.cylebex.enlighten.view.MrcBookView;

public final class ItemSearchResultListenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MrcBookView ivBook;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvHasRead;

  @NonNull
  public final View viewUnderLine;

  /**
   * Assigns the views as given with no checks; bind is the path that ensures each one was found
   * under the root.
   */
  public ItemSearchResultListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MrcBookView ivBook, @NonNull TextView tvBookDes, @NonNull TextView tvBookName,
      @NonNull TextView tvHasRead, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvHasRead = tvHasRead;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultListenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; adding is done separately and throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_search_result_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultListenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_book;
      MrcBookView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      TextView tvBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDes == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // For example, if the first three lookups succeed and this one fails, the exception names
      // the tv_has_read id and view_under_line is not searched.
      id = R.id.tv_has_read;
      TextView tvHasRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRead == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchResultListenBinding((ConstraintLayout) rootView, ivBook, tvBookDes,
          tvBookName, tvHasRead, viewUnderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
