/*
 * Inflates or wraps the item_reading_new_book_recently layout and keeps typed references to its
 * root LinearLayout and six child views. Both inflate overloads end in bind. bind looks up each
 * required child by id, then either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemReadingNewBookRecentlyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final ShadowConstraintLayout sclRoot;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvArrowName;

  @NonNull
  public final TextView tvTitle;

  public ItemReadingNewBookRecentlyBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView itvArrow, @NonNull RecyclerView rvBookList,
      @NonNull ShadowConstraintLayout sclRoot, @NonNull Space spaceBottom,
      @NonNull TextView tvArrowName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvArrow = itvArrow;
    this.rvBookList = rvBookList;
    this.sclRoot = sclRoot;
    this.spaceBottom = spaceBottom;
    this.tvArrowName = tvArrowName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemReadingNewBookRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingNewBookRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Because attachToRoot is
    // false, inflate returns the root itself rather than the parent; any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_reading_new_book_recently, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingNewBookRecentlyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block. After
    // the block, id therefore holds the first required view that was not found.
    missingId: {
      id = R.id.itv_arrow;
      IconFontTextView itvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvArrow == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.scl_root;
      ShadowConstraintLayout sclRoot = ViewBindings.findChildViewById(rootView, id);
      if (sclRoot == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_arrow_name;
      TextView tvArrowName = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs rootView to be a LinearLayout.
      return new ItemReadingNewBookRecentlyBinding((LinearLayout) rootView, itvArrow, rvBookList,
          sclRoot, spaceBottom, tvArrowName, tvTitle);
    }
    // If rv_book_list were absent, id would still hold R.id.rv_book_list, and the message would
    // name it in the form package:id/rv_book_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
