/*
 * Binds the layout_pop_core_age_indicator layout, a ConstraintLayout with two TextViews, to typed
 * fields. Inflation creates the tree and delegates to bind. bind resolves indicator_age and then
 * indicator_age_down, building the binding when both are present and otherwise throwing with the
 * missing view's resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutPopCoreAgeIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView indicatorAge;

  @NonNull
  public final TextView indicatorAgeDown;

  public LayoutPopCoreAgeIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicatorAge, @NonNull TextView indicatorAgeDown) {
    this.rootView = rootView;
    this.indicatorAge = indicatorAge;
    this.indicatorAgeDown = indicatorAgeDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCoreAgeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCoreAgeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_core_age_indicator, parent, false);
    // parent is used only when attachToParent is true, so a null parent is acceptable otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCoreAgeIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.indicator_age;
      TextView indicatorAge = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAge == null) {
        break missingId;
      }

      id = R.id.indicator_age_down;
      TextView indicatorAgeDown = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAgeDown == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new LayoutPopCoreAgeIndicatorBinding((ConstraintLayout) rootView, indicatorAge,
          indicatorAgeDown);
    }
    // Converts the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
