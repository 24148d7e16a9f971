/*
 * Binds the popup_radio_progress_duration layout. inflate creates its ConstraintLayout root and
 * passes it to bind, which finds the currentTxt and durationTxt TextViews and the line View under
 * that root and keeps them in final fields. If any of the three is absent, bind throws a
 * NullPointerException naming the first missing ID, checked in the order currentTxt, durationTxt,
 * line.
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

public final class PopupRadioProgressDurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView currentTxt;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final View line;

  public PopupRadioProgressDurationBinding(@NonNull ConstraintLayout root,
      @NonNull TextView currentTxt, @NonNull TextView durationTxt, @NonNull View line) {
    this.root = root;
    this.currentTxt = currentTxt;
    this.durationTxt = durationTxt;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupRadioProgressDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRadioProgressDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only shapes the root's layout params, and
    // the explicit addView keeps the value given to bind the inflated root.
    View root = inflater.inflate(R.layout.popup_radio_progress_duration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRadioProgressDurationBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id set to the lookup that failed, and the code after the
    // block builds its message from it.
    missingId: {
      id = R.id.currentTxt;
      TextView currentTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentTxt == null) {
        break missingId;
      }

      id = R.id.durationTxt;
      TextView durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class carrying this ID is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the inflated or passed view to be a ConstraintLayout.
      return new PopupRadioProgressDurationBinding((ConstraintLayout) rootView, currentTxt,
          durationTxt, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
