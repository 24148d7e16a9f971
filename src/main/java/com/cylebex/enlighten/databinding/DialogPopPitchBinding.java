/*
 * Binds the dialog_pop_pitch layout, exposing two image buttons, a close control, two text views
 * and a plain View under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and optionally adds it to parent. bind then looks up six IDs in a fixed order and
 * constructs the binding, or throws naming the first ID it could not find. The binding adds no
 * behavior of its own: click handling on btnDecrease and btnPlus and the text of tvResult are left
 * to whatever holds it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogPopPitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final IconFontTextView itvClose;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class that carries the v_line ID.
   */
  @NonNull
  public final View vLine;

  public DialogPopPitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnPlus,
      @NonNull IconFontTextView itvClose, @NonNull TextView tvResult, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnPlus = btnPlus;
    this.itvClose = itvClose;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopPitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopPitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; attachment happens in the branch below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pop_pitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopPitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step sets id before searching, and the labeled break skips straight to the throw with
    // the ID that failed.
    missingId: {
      // If the layout drops btn_plus, btn_decrease is found, id is then set to R.id.btn_plus, that
      // lookup returns null, and the exception names btn_plus.
      id = R.id.btn_decrease;
      ImageButton btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconFontTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new DialogPopPitchBinding((ConstraintLayout) rootView, btnDecrease, btnPlus, itvClose,
          tvResult, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so every field of a binding from bind is a view that was
    // found in the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
