/*
 * Binds the item_month_age_list_card_special layout, whose ConstraintLayout root holds one
 * required RecyclerView. With a single child, bind needs no labeled block: it looks up rv_content
 * once and either returns the binding or throws a NullPointerException naming that id.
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

public final class ItemMonthAgeListCardSpecialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvContent;

  public ItemMonthAgeListCardSpecialBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvContent) {
    this.root = root;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeListCardSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeListCardSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_month_age_list_card_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeListCardSpecialBinding bind(@NonNull View rootView) {
    int id = R.id.rv_content;
    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
    if (rvContent == null) {
      // getResourceName turns the int id into a readable name of the package:id/rv_content form
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting last means the missing-child error is raised before any wrong-root-type error.
    return new ItemMonthAgeListCardSpecialBinding((ConstraintLayout) rootView, rvContent);
  }
}
