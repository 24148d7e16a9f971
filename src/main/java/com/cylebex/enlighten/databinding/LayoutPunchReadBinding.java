/*
 * Binds the views of layout_punch_read to typed final fields so callers can reach them without
 * doing their own lookups. Either inflate overload builds the view hierarchy and passes its root
 * to bind. bind looks up each required child by id in a fixed order and passes them all to the
 * constructor. bind also works on a view inflated elsewhere, as long as its root is a
 * RelativeLayout. The first lookup that fails ends the sequence with a NullPointerException naming
 * the missing id, so bind never returns a binding with an absent view.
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

public final class LayoutPunchReadBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind also stores this same object in
   * rlPhoto, so the two fields are identical.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and rootView refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final ImageView sdvBg;

  @NonNull
  public final ImageView sdvUserIcon;

  @NonNull
  public final TextView tvBookIndex;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvQrcodeHint;

  @NonNull
  public final LinearLayout tvQrcodeHintContainer;

  @NonNull
  public final TextView tvQrcodeHintName;

  @NonNull
  public final TextView tvQrcodeSlogan;

  public LayoutPunchReadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlQrcode, @NonNull ImageView sdvBg, @NonNull ImageView sdvUserIcon,
      @NonNull TextView tvBookIndex, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvLocate, @NonNull TextView tvPreferential, @NonNull TextView tvQrcodeHint,
      @NonNull LinearLayout tvQrcodeHintContainer, @NonNull TextView tvQrcodeHintName,
      @NonNull TextView tvQrcodeSlogan) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.rlContent = rlContent;
    this.rlPhoto = rlPhoto;
    this.rlQrcode = rlQrcode;
    this.sdvBg = sdvBg;
    this.sdvUserIcon = sdvUserIcon;
    this.tvBookIndex = tvBookIndex;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvLocate = tvLocate;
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
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutPunchReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate with attach set to false, so the root's layout params are resolved
   * against it without adding it. addView then attaches it only when attachToParent is true, and
   * parent must be non-null in that case. bind runs on the same root either way.
   */
  @NonNull
  public static LayoutPunchReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_punch_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or from any other source. The final cast to RelativeLayout throws
   * ClassCastException if the root is of another type.
   */
  @NonNull
  public static LayoutPunchReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_qrcode;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id, which is the signal for the break.
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Uses the root directly with no lookup, so this step cannot fail and leaves id unchanged
      // from the previous lookup.
      RelativeLayout rlPhoto = (RelativeLayout) rootView;

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.sdv_bg;
      ImageView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.sdv_user_icon;
      ImageView sdvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_book_index;
      TextView tvBookIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIndex == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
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

      return new LayoutPunchReadBinding((RelativeLayout) rootView, ivQrcode, rlContent, rlPhoto,
          rlQrcode, sdvBg, sdvUserIcon, tvBookIndex, tvDate, tvDay, tvLocate, tvPreferential,
          tvQrcodeHint, tvQrcodeHintContainer, tvQrcodeHintName, tvQrcodeSlogan);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name;
    // for example, a missing tv_date yields a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
