/*
 * Holds typed references to the activity_security_finger_print layout: a LinearLayout root with
 * two Buttons, three LinearLayouts and a ZhTextView, all required. inflate creates the tree and
 * passes its root to bind. bind resolves the six IDs in order and builds the binding only when
 * every one exists. Otherwise it throws with the first missing ID's resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ActivitySecurityFingerPrintBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  /**
   * One of three LinearLayout children, each resolved by its own ID beneath the root; they are
   * distinguished only by ID, not by type.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCloseFinger;

  @NonNull
  public final LinearLayout llSetFinger;

  @NonNull
  public final ZhTextView tvTitle;

  /**
   * Assigns the views unchecked; bind calls it only after all six were found.
   */
  public ActivitySecurityFingerPrintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnConfirm, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCloseFinger, @NonNull LinearLayout llSetFinger,
      @NonNull ZhTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.llAgreement = llAgreement;
    this.llCloseFinger = llCloseFinger;
    this.llSetFinger = llSetFinger;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout params without attaching. The attach below runs only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityFingerPrintBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it identifies the missing view.
    int id;
    // Any failed lookup leaves this block early and skips the rest. The block ends with a return,
    // so only a break reaches the throw.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_close_finger;
      LinearLayout llCloseFinger = ViewBindings.findChildViewById(rootView, id);
      if (llCloseFinger == null) {
        break missingId;
      }

      id = R.id.ll_set_finger;
      LinearLayout llSetFinger = ViewBindings.findChildViewById(rootView, id);
      if (llSetFinger == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySecurityFingerPrintBinding((LinearLayout) rootView, btnClose, btnConfirm,
          llAgreement, llCloseFinger, llSetFinger, tvTitle);
    }
    // Example: if btn_close is absent, the very first lookup breaks, id holds R.id.btn_close, and
    // none of the other five IDs are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
