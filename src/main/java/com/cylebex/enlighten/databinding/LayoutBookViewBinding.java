/*
 * Binds the layout_book_view layout, a RelativeLayout root containing a highlight image, a shadow
 * image and a Fresco SimpleDraweeView for the book picture. The inflate overloads create the tree
 * and pass it to bind. bind resolves the two images and the drawee view by ID and reuses the root
 * itself for rlBookView. A missing child stops bind with an exception naming its ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class LayoutBookViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookHighlight;

  @NonNull
  public final ImageView ivBookShadow;

  /**
   * Refers to the same object as rootView: it is the cast root, not a separately looked-up child.
   */
  @NonNull
  public final RelativeLayout rlBookView;

  @NonNull
  public final SimpleDraweeView sdvBook;

  public LayoutBookViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBookHighlight, @NonNull ImageView ivBookShadow,
      @NonNull RelativeLayout rlBookView, @NonNull SimpleDraweeView sdvBook) {
    this.rootView = rootView;
    this.ivBookHighlight = ivBookHighlight;
    this.ivBookShadow = ivBookShadow;
    this.rlBookView = rlBookView;
    this.sdvBook = sdvBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_book_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_book_highlight;
      ImageView ivBookHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivBookHighlight == null) {
        break missingId;
      }

      id = R.id.iv_book_shadow;
      ImageView ivBookShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBookShadow == null) {
        break missingId;
      }

      // The root layout doubles as rlBookView.
      RelativeLayout rlBookView = (RelativeLayout) rootView;

      // id moves from iv_book_shadow straight to sdv_book, because the rlBookView step above does
      // no lookup and cannot reach the error path.
      id = R.id.sdv_book;
      SimpleDraweeView sdvBook = ViewBindings.findChildViewById(rootView, id);
      if (sdvBook == null) {
        break missingId;
      }

      // rootView and rlBookView are given the same cast root, so both fields of the binding point
      // to one RelativeLayout.
      return new LayoutBookViewBinding((RelativeLayout) rootView, ivBookHighlight, ivBookShadow,
          rlBookView, sdvBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
