/*
 * Wraps the item_month_age_list_card_2 layout: a header image, a RecyclerView and two title
 * TextViews under a ConstraintLayout root. inflate builds the view tree, and bind resolves the
 * four children by id in a fixed order. bind returns the binding only when all four exist and
 * otherwise throws a NullPointerException that names the first missing id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemMonthAgeListCard2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHead;

  /**
   * Only the RecyclerView instance is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  public ItemMonthAgeListCard2Binding(@NonNull ConstraintLayout root, @NonNull ImageView ivHead,
      @NonNull RecyclerView rvContent, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSubTitle) {
    this.root = root;
    this.ivHead = ivHead;
    this.rvContent = rvContent;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeListCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeListCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater builds the root's layout params from it even though
    // attachToRoot is false; the actual attach, if requested, is the addView below.
    View root = inflater.inflate(R.layout.item_month_age_list_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeListCard2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // If iv_head is found but rv_content is missing, id is R.id.rv_content at the break, so the
      // message names rv_content and the title lookups are skipped.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMonthAgeListCard2Binding((ConstraintLayout) rootView, ivHead, rvContent,
          tvMainTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
