/*
 * Binds the dialog_unbind_wechat layout, whose root is a ConstraintLayout, to thirteen final
 * fields. These are buttons, an EditText code input, text labels and three nested
 * ConstraintLayouts: contentLl, sendCodeCl and unbindCl. The ids here are camelCase and match the
 * field names exactly. inflate builds the tree and passes it to bind, which resolves the twelve
 * ids in alphabetical field order. bind stops at the first missing id and throws a
 * NullPointerException with its resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogUnbindWechatBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot; contentLl, sendCodeCl and unbindCl are
   * separate ConstraintLayouts found inside it by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ackButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * The lookup result is cast to IconFontTextView on assignment, so a closeBtn view of another
   * type throws ClassCastException in bind.
   */
  @NonNull
  public final IconFontTextView closeBtn;

  /**
   * The only EditText in the binding; the view with id codeInput must be an EditText for bind to
   * succeed.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final TextView countDownTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ConstraintLayout sendCodeCl;

  @NonNull
  public final TextView sendDescTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView unbindButton;

  @NonNull
  public final ConstraintLayout unbindCl;

  public DialogUnbindWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ackButton, @NonNull TextView cancelButton,
      @NonNull IconFontTextView closeBtn, @NonNull EditText codeInput,
      @NonNull ConstraintLayout contentLl, @NonNull TextView countDownTxt,
      @NonNull TextView descTxt, @NonNull ConstraintLayout sendCodeCl,
      @NonNull TextView sendDescTxt, @NonNull TextView titleTxt, @NonNull TextView unbindButton,
      @NonNull ConstraintLayout unbindCl) {
    this.rootView = rootView;
    this.ackButton = ackButton;
    this.cancelButton = cancelButton;
    this.closeBtn = closeBtn;
    this.codeInput = codeInput;
    this.contentLl = contentLl;
    this.countDownTxt = countDownTxt;
    this.descTxt = descTxt;
    this.sendCodeCl = sendCodeCl;
    this.sendDescTxt = sendDescTxt;
    this.titleTxt = titleTxt;
    this.unbindButton = unbindButton;
    this.unbindCl = unbindCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root comes back for bind; it is attached to
    // parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unbind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindWechatBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // There are twelve lookups. A layout lacking both countDownTxt and unbindCl reports only
    // countDownTxt, the sixth lookup, because unbindCl, the twelfth, is never reached.
    missingId: {
      id = R.id.ackButton;
      TextView ackButton = ViewBindings.findChildViewById(rootView, id);
      if (ackButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      IconFontTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.contentLl;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.countDownTxt;
      TextView countDownTxt = ViewBindings.findChildViewById(rootView, id);
      if (countDownTxt == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.sendCodeCl;
      ConstraintLayout sendCodeCl = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeCl == null) {
        break missingId;
      }

      id = R.id.sendDescTxt;
      TextView sendDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendDescTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.unbindButton;
      TextView unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      id = R.id.unbindCl;
      ConstraintLayout unbindCl = ViewBindings.findChildViewById(rootView, id);
      if (unbindCl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new DialogUnbindWechatBinding((ConstraintLayout) rootView, ackButton, cancelButton,
          closeBtn, codeInput, contentLl, countDownTxt, descTxt, sendCodeCl, sendDescTxt, titleTxt,
          unbindButton, unbindCl);
    }
    // getResourceName returns the full package:type/entry name for id, and throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
