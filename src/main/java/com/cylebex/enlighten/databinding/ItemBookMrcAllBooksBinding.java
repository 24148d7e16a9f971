/*
 * Holds the views of the item_book_mrc_all_books layout: the root ConstraintLayout, an MrcBookView
 * and two TextViews. Code gets an instance from an inflate overload, which inflates and then calls
 * bind, or from bind on an existing tree. bind throws instead of returning a binding with a
 * missing child.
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

public final class ItemBookMrcAllBooksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MrcBookView bookCoverImg;

  @NonNull
  public final TextView bookDescTxt;

  @NonNull
  public final TextView bookTitleTxt;

  public ItemBookMrcAllBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MrcBookView bookCoverImg, @NonNull TextView bookDescTxt,
      @NonNull TextView bookTitleTxt) {
    this.rootView = rootView;
    this.bookCoverImg = bookCoverImg;
    this.bookDescTxt = bookDescTxt;
    this.bookTitleTxt = bookTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMrcAllBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMrcAllBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands over the parent for layout params but never lets inflate attach, so root is the item's
    // own top view whether or not attaching was asked for.
    View root = inflater.inflate(R.layout.item_book_mrc_all_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMrcAllBooksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error message: if both bookCoverImg and bookTitleTxt are absent,
      // the exception names bookCoverImg.
      id = R.id.bookCoverImg;
      MrcBookView bookCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverImg == null) {
        break missingId;
      }

      id = R.id.bookDescTxt;
      TextView bookDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookDescTxt == null) {
        break missingId;
      }

      id = R.id.bookTitleTxt;
      TextView bookTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleTxt == null) {
        break missingId;
      }

      // Casting assumes the layout's top view is a ConstraintLayout. Any other type makes bind
      // fail with ClassCastException rather than with the missing-view error.
      return new ItemBookMrcAllBooksBinding((ConstraintLayout) rootView, bookCoverImg, bookDescTxt,
          bookTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
