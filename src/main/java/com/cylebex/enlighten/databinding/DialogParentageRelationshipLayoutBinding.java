/*
 * Wraps the views of the dialog_parentage_relationship_layout layout, a RelativeLayout root plus
 * four children including a RecyclerView, behind final fields. inflate builds the tree without
 * attaching it, adds it to parent only on request, and passes the root to bind. bind resolves the
 * four IDs in a fixed order and either constructs the binding or throws on the first ID it cannot
 * find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogParentageRelationshipLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final LinearLayout llParentage;

  /**
   * Bound as found in the layout; no adapter is set here, so whatever uses the binding must attach
   * one before the list shows items.
   */
  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final TextView tvSure;

  public DialogParentageRelationshipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull LinearLayout llParentage,
      @NonNull RecyclerView rvSelector, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llParentage = llParentage;
    this.rvSelector = rvSelector;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentageRelationshipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentageRelationshipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only decides the LayoutParams of the inflated root; adding it is left to
    // the branch below.
    View root = inflater.inflate(R.layout.dialog_parentage_relationship_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentageRelationshipLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run iv_close, ll_parentage, rv_selector, tv_sure; if only tv_sure is absent, the
    // first three succeed and id is R.id.tv_sure at the break, so the message names tv_sure.
    missingId: {
      id = R.id.iv_close;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_parentage;
      LinearLayout llParentage = ViewBindings.findChildViewById(rootView, id);
      if (llParentage == null) {
        break missingId;
      }

      id = R.id.rv_selector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new DialogParentageRelationshipLayoutBinding((RelativeLayout) rootView, ivClose,
          llParentage, rvSelector, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
