/*
 * Binds the activity_store_class_preparation layout, a ConstraintLayout root with an included
 * title bar and one RecyclerView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind searches for layout_title first, wraps it in a ViewBaseTitleBinding, then searches
 * for rv_class; the first id not found makes bind throw a NullPointerException carrying that id's
 * resource name, so a returned binding has no null fields.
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

public final class ActivityStoreClassPreparationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included title; its child views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final ViewBaseTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvClass;

  public ActivityStoreClassPreparationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStoreClassPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one; the caller adds getRoot to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreClassPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so the returned view
    // is the layout root; attachToParent true requires a non-null parent for the add below.
    View root = inflater.inflate(R.layout.activity_store_class_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreClassPreparationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found include is wrapped before rv_class is searched, so a failure inside the title
      // binding happens before rv_class is checked.
      ViewBaseTitleBinding binding_layoutTitle = ViewBaseTitleBinding.bind(layoutTitle);

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityStoreClassPreparationBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rvClass);
    }
    // getResourceName yields the package:type/entry form, so a missing rv_class gives a message
    // ending in id/rv_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
