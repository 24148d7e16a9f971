/*
 * Inflates the store resource layout and binds its title include plus three ShadowConstraintLayout
 * children held in final fields. Both inflate overloads end in bind, which looks the views up in a
 * fixed order, wraps the title include in a ViewBaseTitleBinding, and throws on the first id it
 * cannot find. The object keeps only these references.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.databinding.ViewBaseTitleBinding;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ActivityStoreResourceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewBaseTitleBinding layoutTitle;

  @NonNull
  public final ShadowConstraintLayout sclClassBegin;

  @NonNull
  public final ShadowConstraintLayout sclClassPreparation;

  @NonNull
  public final ShadowConstraintLayout sclClassTraining;

  /**
   * Stores the references without checks; bind is the path that verifies each view exists.
   */
  public ActivityStoreResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBaseTitleBinding layoutTitle, @NonNull ShadowConstraintLayout sclClassBegin,
      @NonNull ShadowConstraintLayout sclClassPreparation,
      @NonNull ShadowConstraintLayout sclClassTraining) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.sclClassBegin = sclClassBegin;
    this.sclClassPreparation = sclClassPreparation;
    this.sclClassTraining = sclClassTraining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens through addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreResourceBinding bind(@NonNull View rootView) {
    int id;
    // Order is title, begin, preparation, training, and the first missing one is reported: with
    // scl_class_preparation and scl_class_training both absent, only scl_class_preparation appears
    // in the message.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewBaseTitleBinding binding_layoutTitle = ViewBaseTitleBinding.bind(layoutTitle);

      id = R.id.scl_class_begin;
      // A view under this id that is not a ShadowConstraintLayout throws ClassCastException on
      // assignment instead of being treated as missing.
      ShadowConstraintLayout sclClassBegin = ViewBindings.findChildViewById(rootView, id);
      if (sclClassBegin == null) {
        break missingId;
      }

      id = R.id.scl_class_preparation;
      ShadowConstraintLayout sclClassPreparation = ViewBindings.findChildViewById(rootView, id);
      if (sclClassPreparation == null) {
        break missingId;
      }

      id = R.id.scl_class_training;
      ShadowConstraintLayout sclClassTraining = ViewBindings.findChildViewById(rootView, id);
      if (sclClassTraining == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root class fails even after all
      // lookups pass.
      return new ActivityStoreResourceBinding((ConstraintLayout) rootView, binding_layoutTitle,
          sclClassBegin, sclClassPreparation, sclClassTraining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
