/*
 * Binds the children of layout_qrcode_hint, a QR code image and six other views, to final fields
 * on one object. inflate builds the hierarchy and delegates to bind. bind finds each child by id
 * in declaration order and constructs the binding only after all seven are found. The first absent
 * id ends the search and is reported in a NullPointerException, so a caller gets either every
 * field set or an exception.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutQrcodeHintBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvQrcodeHint;

  /**
   * Typed as LinearLayout, not TextView. bind assigns the lookup result to this type, so the
   * layout element with this id must be a LinearLayout, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvQrcodeHintContainer;

  @NonNull
  public final TextView tvQrcodeHintName;

  @NonNull
  public final TextView tvQrcodeSlogan;

  public LayoutQrcodeHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull RelativeLayout rlQrcode, @NonNull TextView tvPreferential,
      @NonNull TextView tvQrcodeHint, @NonNull LinearLayout tvQrcodeHintContainer,
      @NonNull TextView tvQrcodeHintName, @NonNull TextView tvQrcodeSlogan) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.rlQrcode = rlQrcode;
    this.tvPreferential = tvPreferential;
    this.tvQrcodeHint = tvQrcodeHint;
    this.tvQrcodeHintContainer = tvQrcodeHintContainer;
    this.tvQrcodeHintName = tvQrcodeHintName;
    this.tvQrcodeSlogan = tvQrcodeSlogan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the returned root has no parent until
   * the caller adds it.
   */
  @NonNull
  public static LayoutQrcodeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches via addView only when asked. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutQrcodeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qrcode_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrcodeHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are missing: with both
    // tv_preferential and tv_qrcode_slogan absent, only tv_preferential is named.
    missingId: {
      id = R.id.iv_qrcode;
      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break.
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_hint;
      TextView tvQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeHint == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_hint_container;
      LinearLayout tvQrcodeHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeHintContainer == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_hint_name;
      TextView tvQrcodeHintName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeHintName == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_slogan;
      TextView tvQrcodeSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeSlogan == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Otherwise this throws
      // ClassCastException, even after every lookup has succeeded.
      return new LayoutQrcodeHintBinding((RelativeLayout) rootView, ivQrcode, rlQrcode,
          tvPreferential, tvQrcodeHint, tvQrcodeHintContainer, tvQrcodeHintName, tvQrcodeSlogan);
    }
    // id holds the lookup that failed; getResourceName gives its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
