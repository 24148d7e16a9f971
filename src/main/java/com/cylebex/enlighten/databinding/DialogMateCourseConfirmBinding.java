/*
 * Gives typed access to the three text views of the dialog_mate_course_confirm layout. inflate
 * builds the tree and passes it to bind. bind finds each view by id and either returns the binding
 * or throws, naming the first id it could not find.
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

/**
 * View binding of dialog_mate_course_confirm: a hint with cancel and confirm buttons.
 */
public final class DialogMateCourseConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancelWords;

  @NonNull
  public final TextView tvEnsureWords;

  @NonNull
  public final TextView tvHintWords;

  public DialogMateCourseConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancelWords, @NonNull TextView tvEnsureWords, @NonNull TextView tvHintWords) {
    this.rootView = rootView;
    this.tvCancelWords = tvCancelWords;
    this.tvEnsureWords = tvEnsureWords;
    this.tvHintWords = tvHintWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMateCourseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached, and its layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMateCourseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mate_course_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMateCourseConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the absent view's id in place for the
    // message after the block. Lookups run in the order cancel, confirm, hint, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.tv_cancel_words;
      TextView tvCancelWords = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelWords == null) {
        break missingId;
      }

      id = R.id.tv_ensure_words;
      TextView tvEnsureWords = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureWords == null) {
        break missingId;
      }

      id = R.id.tv_hint_words;
      TextView tvHintWords = ViewBindings.findChildViewById(rootView, id);
      if (tvHintWords == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new DialogMateCourseConfirmBinding((ConstraintLayout) rootView, tvCancelWords, tvEnsureWords, tvHintWords);
    }
    // getResourceName yields the package-qualified id name; for example, the name ends in
    // id/tv_hint_words when the hint view is absent. A NullPointerException is thrown rather than
    // null returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
