/*
 * Binds the item_mrc_grid_book layout: a RelativeLayout root holding an MrcBookView and a TextView
 * for the name. The inflate overloads create the tree and pass it to bind, which finds both
 * children by id before constructing the binding. A missing child ends in a NullPointerException
 * naming its id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

public final class ItemMrcGridBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MrcBookView bookview;

  @NonNull
  public final TextView tvBookName;

  public ItemMrcGridBookBinding(@NonNull RelativeLayout root, @NonNull MrcBookView bookview,
      @NonNull TextView tvBookName) {
    this.root = root;
    this.bookview = bookview;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMrcGridBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMrcGridBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the addView below is the only attachment, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mrc_grid_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMrcGridBookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // bookview is checked first, so when both children are missing the error names bookview.
    missingId: {
      id = R.id.bookview;
      MrcBookView bookview = ViewBindings.findChildViewById(rootView, id);
      if (bookview == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // This root must be a RelativeLayout; any other root type throws ClassCastException.
      return new ItemMrcGridBookBinding((RelativeLayout) rootView, bookview, tvBookName);
    }
    // getResourceName expands the failed id into its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
