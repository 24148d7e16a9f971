/*
 * Inflates or wraps the item_cylebex_anim_detail_header layout and returns one object that holds
 * the root and both child views, so an adapter row can set its text and list without more lookups.
 * Both inflate overloads end in bind. bind resolves each child by id and throws if one is absent,
 * so any instance it returns has all fields non-null.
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

/**
 * Binds item_cylebex_anim_detail_header, which has a label text and a title RecyclerView.
 */
public final class ItemCylebexAnimDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTxt;

  @NonNull
  public final RecyclerView titleRv;

  /**
   * Stores the views as given. Callers normally reach this through bind, which has already checked
   * that none is null.
   */
  public ItemCylebexAnimDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTxt, @NonNull RecyclerView titleRv) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
    this.titleRv = titleRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCylebexAnimDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCylebexAnimDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // while leaving the adding to the next step. This means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cylebex_anim_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCylebexAnimDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // labelTxt is looked up before titleRv. If labelTxt is present but titleRv is absent, id
      // stays at R.id.titleRv and the exception message ends with that resource's name.
      id = R.id.labelTxt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.titleRv;
      RecyclerView titleRv = ViewBindings.findChildViewById(rootView, id);
      if (titleRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new ItemCylebexAnimDetailHeaderBinding((ConstraintLayout) rootView, labelTxt, titleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
