/*
 * Binds the item_core_current_age layout, whose ConstraintLayout root holds four TextViews.
 * Callers either inflate a fresh view or pass an existing one to bind; both paths end in bind,
 * which checks the four children in a fixed order and throws a NullPointerException naming the
 * first absent one.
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

public final class ItemCoreCurrentAgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrentAge;

  @NonNull
  public final TextView tvExperienceHint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvToLearn;

  public ItemCoreCurrentAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentAge, @NonNull TextView tvExperienceHint, @NonNull TextView tvLabel,
      @NonNull TextView tvToLearn) {
    this.rootView = rootView;
    this.tvCurrentAge = tvCurrentAge;
    this.tvExperienceHint = tvExperienceHint;
    this.tvLabel = tvLabel;
    this.tvToLearn = tvToLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoreCurrentAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and no attach, so the result is a detached view and the root's own
    // layout attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreCurrentAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_core_current_age, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root pointing at the inflated
      // layout, so bind receives that view and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreCurrentAgeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_current_age, tv_experience_hint, tv_label, tv_to_learn; if two
    // are missing, only the earlier one is reported because the first break ends the block.
    missingId: {
      id = R.id.tv_current_age;
      TextView tvCurrentAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAge == null) {
        break missingId;
      }

      id = R.id.tv_experience_hint;
      TextView tvExperienceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceHint == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_to_learn;
      TextView tvToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvToLearn == null) {
        break missingId;
      }

      return new ItemCoreCurrentAgeBinding((ConstraintLayout) rootView, tvCurrentAge,
          tvExperienceHint, tvLabel, tvToLearn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
