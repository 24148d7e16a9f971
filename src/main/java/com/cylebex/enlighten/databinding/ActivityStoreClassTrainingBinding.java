/*
 * Binds the activity_store_class_training layout, a ConstraintLayout root holding an included
 * title bar and a RecyclerView. inflate creates the views and calls bind, which does all lookups:
 * layout_title first, wrapped by ViewBaseTitleBinding, then rv_class. If either is absent, bind
 * throws a NullPointerException naming the first missing id; otherwise it returns a binding with
 * every field set.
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

import com.cylebex.common.databinding.ViewBaseTitleBinding;
import com.cylebex.enlighten.R;

public final class ActivityStoreClassTrainingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a nested binding, so the title's inner views are read from this object rather than
   * from this class.
   */
  @NonNull
  public final ViewBaseTitleBinding layoutTitle;

  /**
   * Typed RecyclerView; a view with id rv_class of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvClass;

  public ActivityStoreClassTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBaseTitleBinding layoutTitle, @NonNull RecyclerView rvClass) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvClass = rvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreClassTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreClassTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides layout params; when
    // attachToParent is true the parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.activity_store_class_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreClassTrainingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Held as a plain View since it only feeds ViewBaseTitleBinding.bind on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewBaseTitleBinding binding_layoutTitle = ViewBaseTitleBinding.bind(layoutTitle);

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      // Reached once both views exist; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityStoreClassTrainingBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rvClass);
    }
    // With rv_class missing, getResourceName's package:type/entry form makes the message end in
    // id/rv_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
