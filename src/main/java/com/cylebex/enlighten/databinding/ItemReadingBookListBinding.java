/*
 * Binds the item_reading_book_list layout, whose root is a LinearLayout, to seven typed child
 * fields, among them a RecyclerView, a Space and three TextViews. Both inflate overloads funnel
 * into bind, which resolves the children one id at a time in alphabetical id order and returns an
 * instance only when all seven exist. A missing child stops the search at once and becomes a
 * NullPointerException carrying that child's resource name.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemReadingBookListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that bind received, only cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBookCount;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final ShadowConstraintLayout sclRoot;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookListDesc;

  @NonNull
  public final TextView tvBookListName;

  public ItemReadingBookListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookCount, @NonNull RecyclerView rvBookList,
      @NonNull ShadowConstraintLayout sclRoot, @NonNull Space spaceBottom,
      @NonNull TextView tvBookCount, @NonNull TextView tvBookListDesc,
      @NonNull TextView tvBookListName) {
    this.rootView = rootView;
    this.llBookCount = llBookCount;
    this.rvBookList = rvBookList;
    this.sclRoot = sclRoot;
    this.spaceBottom = spaceBottom;
    this.tvBookCount = tvBookCount;
    this.tvBookListDesc = tvBookListDesc;
    this.tvBookListName = tvBookListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // explicit addView below then attaches it, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_reading_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingBookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with ll_book_count present and rv_book_list missing, the
      // break leaves id as R.id.rv_book_list, and later ids are never looked up.
      id = R.id.ll_book_count;
      LinearLayout llBookCount = ViewBindings.findChildViewById(rootView, id);
      if (llBookCount == null) {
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

      id = R.id.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_book_list_desc;
      TextView tvBookListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_list_name;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      // ClassCastException results here if the inflated root is not a LinearLayout.
      return new ItemReadingBookListBinding((LinearLayout) rootView, llBookCount, rvBookList,
          sclRoot, spaceBottom, tvBookCount, tvBookListDesc, tvBookListName);
    }
    // id still holds the failing lookup's value, so the message carries the package:id/name form
    // of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
