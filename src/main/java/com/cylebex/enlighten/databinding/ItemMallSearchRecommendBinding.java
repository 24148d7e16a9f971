/*
 * Holds direct references to the children of a search-recommend item layout whose root is a
 * ConstraintLayout: an icon-font view, a title and a nested RecyclerView. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves each child once and stores it in
 * a final field, so callers read fields instead of repeating findViewById lookups.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemMallSearchRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftIcon;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvTitle;

  public ItemMallSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftIcon, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iftIcon = iftIcon;
    this.rvRecommend = rvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while attaching is always deferred. Attaching happens separately below, so bind still
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_mall_search_recommend, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallSearchRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ift_icon;
      IconFontTextView iftIcon = ViewBindings.findChildViewById(rootView, id);
      if (iftIcon == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMallSearchRecommendBinding((ConstraintLayout) rootView, iftIcon, rvRecommend,
          tvTitle);
    }
    // id still holds the ID of the first lookup that failed, so the message names that view. For
    // example, if the icon and the list were found, it names the title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
