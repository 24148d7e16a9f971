/*
 * Gives a story-list row typed access to its content RecyclerView, its title text and its view-all
 * text, all built from item_family_edu_story_list. inflate creates the view tree and passes it to
 * bind. bind looks up the three children in a fixed order and constructs the binding only once all
 * are found, so a holder that keeps the binding can use the fields without null checks.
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

import com.cylebex.enlighten.R;

public final class ItemFamilyEduStoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvViewAll;

  public ItemFamilyEduStoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull TextView titleTxt, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.titleTxt = titleTxt;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyEduStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets its layout params from that
    // parent. When attachToParent is true the root is then added explicitly, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_family_edu_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduStoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookups run contentRv, titleTxt, tv_view_all. If contentRv exists but titleTxt does not,
      // id stays R.id.titleTxt and the thrown message names that resource.
      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new ItemFamilyEduStoryListBinding((ConstraintLayout) rootView, contentRv, titleTxt,
          tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
