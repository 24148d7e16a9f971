/*
 * Binds the parentage_relationship_item layout: a LinearLayout root holding one required CheckBox.
 * bind casts the root first, then looks up the CheckBox and throws with its resource name if it is
 * absent. inflate optionally attaches the root to a parent before delegating to bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ParentageRelationshipItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup by id.
   */
  @NonNull
  public final LinearLayout llItemLayout;

  @NonNull
  public final CheckBox tvRelationshipName;

  public ParentageRelationshipItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemLayout, @NonNull CheckBox tvRelationshipName) {
    this.rootView = rootView;
    this.llItemLayout = llItemLayout;
    this.tvRelationshipName = tvRelationshipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentageRelationshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentageRelationshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parentage_relationship_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentageRelationshipItemBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-view check can run.
    LinearLayout llItemLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_relationship_name;
      CheckBox tvRelationshipName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipName == null) {
        break missingId;
      }

      return new ParentageRelationshipItemBinding((LinearLayout) rootView, llItemLayout,
          tvRelationshipName);
    }
    // Reached only when tv_relationship_name is absent, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
