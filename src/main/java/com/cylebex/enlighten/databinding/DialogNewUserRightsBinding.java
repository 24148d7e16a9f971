/*
 * Binds the dialog_new_user_rights layout to final fields: a ConstraintLayout root, a nested
 * ConstraintLayout, four TextViews and an IconFontTextView. inflate creates the tree and passes
 * its root to bind. bind resolves the six child ids in declaration order and either constructs the
 * binding or throws naming the first id not found. These ids are camel-case and match the field
 * names directly.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogNewUserRightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTxt;

  /**
   * Must be an IconFontTextView or a subclass; any other view class under closeImg makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final IconFontTextView closeImg;

  @NonNull
  public final TextView descTxt;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView. bind searches beneath the
   * root, so the root itself can never satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout rightsCl;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView validTimeTxt;

  public DialogNewUserRightsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTxt,
      @NonNull IconFontTextView closeImg, @NonNull TextView descTxt,
      @NonNull ConstraintLayout rightsCl, @NonNull TextView titleTxt,
      @NonNull TextView validTimeTxt) {
    this.rootView = rootView;
    this.btnTxt = btnTxt;
    this.closeImg = closeImg;
    this.descTxt = descTxt;
    this.rightsCl = rightsCl;
    this.titleTxt = titleTxt;
    this.validTimeTxt = validTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root for bind.
    // Attaching follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_new_user_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out here. For example, with descTxt missing, btnTxt and
    // closeImg are found, the search stops at descTxt, and the remaining three ids are never
    // checked.
    missingId: {
      id = R.id.btnTxt;
      TextView btnTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.closeImg;
      IconFontTextView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.rightsCl;
      ConstraintLayout rightsCl = ViewBindings.findChildViewById(rootView, id);
      if (rightsCl == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.validTimeTxt;
      TextView validTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (validTimeTxt == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Reaching this line means all six lookups
      // succeeded, so the error message below is built only after a miss.
      return new DialogNewUserRightsBinding((ConstraintLayout) rootView, btnTxt, closeImg, descTxt,
          rightsCl, titleTxt, validTimeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, for example the
    // package-qualified form of descTxt, rather than its integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
