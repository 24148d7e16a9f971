/*
 * Wraps the item_search_result_book_list layout, whose ConstraintLayout root holds three
 * MrcBookView covers, three text views and an underline view. Both inflate overloads build the
 * view tree and hand it to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves the seven children by id in a fixed order and builds the binding only if all of them
 * are found. Otherwise it throws with the name of the first id it could not find. Fields are
 * final, so each binding stays tied to one view tree.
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

public final class ItemSearchResultBookListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MrcBookView ivBook1;

  @NonNull
  public final MrcBookView ivBook2;

  @NonNull
  public final MrcBookView ivBook3;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final View viewUnderLine;

  public ItemSearchResultBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MrcBookView ivBook1, @NonNull MrcBookView ivBook2, @NonNull MrcBookView ivBook3,
      @NonNull TextView tvBookCount, @NonNull TextView tvBookDes, @NonNull TextView tvBookName,
      @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.ivBook1 = ivBook1;
    this.ivBook2 = ivBook2;
    this.ivBook3 = ivBook3;
    this.tvBookCount = tvBookCount;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, and attaching is done below. With attachToParent true and a null
    // parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_result_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBookListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_book1;
      // The lookup order decides which id is reported: if iv_book1 and iv_book2 resolve but
      // iv_book3 does not, id still holds R.id.iv_book3 when the block is left.
      MrcBookView ivBook1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBook1 == null) {
        break missingId;
      }

      id = R.id.iv_book2;
      MrcBookView ivBook2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBook2 == null) {
        break missingId;
      }

      id = R.id.iv_book3;
      MrcBookView ivBook3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBook3 == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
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

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemSearchResultBookListBinding((ConstraintLayout) rootView, ivBook1, ivBook2,
          ivBook3, tvBookCount, tvBookDes, tvBookName, viewUnderLine);
    }
    // Turns the numeric id into its resource name so the exception names the view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
