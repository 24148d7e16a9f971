/*
 * Gives typed access to the eight child views of layout_qrcode_share_invitation plus its
 * RelativeLayout root. Callers get an instance through inflate, which creates the hierarchy and
 * forwards its root to bind, or by calling bind directly on an existing view. bind finds each
 * child by id, stopping at the first absent one with a NullPointerException that names it. The
 * constructor runs only once all eight are found. Fields are final and set once, so a binding
 * keeps referring to the views it was built with.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutQrcodeShareInvitationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlQrcodeContainer;

  @NonNull
  public final RelativeLayout rlQrcodeHintContainer;

  @NonNull
  public final ImageView sdvQrcode;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScanFor;

  @NonNull
  public final TextView tvSlogan;

  public LayoutQrcodeShareInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlQrcodeContainer,
      @NonNull RelativeLayout rlQrcodeHintContainer, @NonNull ImageView sdvQrcode,
      @NonNull TextView tvAction, @NonNull TextView tvName, @NonNull TextView tvScanFor,
      @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlQrcodeContainer = rlQrcodeContainer;
    this.rlQrcodeHintContainer = rlQrcodeHintContainer;
    this.sdvQrcode = sdvQrcode;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvScanFor = tvScanFor;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutQrcodeShareInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate receives parent only to resolve layout params, with attach set to false. addView
   * attaches the root when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutQrcodeShareInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qrcode_share_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrcodeShareInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. A break here jumps to the throw after the block and skips
    // construction entirely.
    missingId: {
      id = R.id.iv_icon;
      // Returns null when no view under rootView carries the id, which triggers the break.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_qrcode_container;
      RelativeLayout rlQrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcodeContainer == null) {
        break missingId;
      }

      id = R.id.rl_qrcode_hint_container;
      RelativeLayout rlQrcodeHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcodeHintContainer == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode;
      ImageView sdvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sdvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scan_for;
      TextView tvScanFor = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFor == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root element is another type
      // throws ClassCastException at this point.
      return new LayoutQrcodeShareInvitationBinding((RelativeLayout) rootView, ivIcon,
          rlQrcodeContainer, rlQrcodeHintContainer, sdvQrcode, tvAction, tvName, tvScanFor,
          tvSlogan);
    }
    // Example: a layout lacking tv_slogan passes the first seven lookups, then breaks with id set
    // to R.id.tv_slogan, and the message ends in id/tv_slogan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
