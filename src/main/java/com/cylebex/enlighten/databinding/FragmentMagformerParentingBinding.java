/*
 * Binds the fragment_magformer_parenting layout, a ConstraintLayout root holding a RecyclerView, a
 * SimpleDraweeView and a TextView, to final fields. inflate hands the inflated root to bind. bind
 * finds the three children by id in turn and either builds the binding or throws, naming the first
 * absent id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class FragmentMagformerParentingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idStickynavlayoutInnerscrollview;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView txtDescription;

  public FragmentMagformerParentingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idStickynavlayoutInnerscrollview, @NonNull SimpleDraweeView img,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.idStickynavlayoutInnerscrollview = idStickynavlayoutInnerscrollview;
    this.img = img;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagformerParentingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagformerParentingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_magformer_parenting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagformerParentingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed, so when several ids are absent the message names the
      // recycler view's id first.
      id = R.id.id_stickynavlayout_innerscrollview;
      RecyclerView idStickynavlayoutInnerscrollview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutInnerscrollview == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views. The cast of rootView assumes the
      // layout's top view is a ConstraintLayout and throws a ClassCastException otherwise.
      return new FragmentMagformerParentingBinding((ConstraintLayout) rootView,
          idStickynavlayoutInnerscrollview, img, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
