/*
 * Maps fragment_mate_qrcode's views to typed fields. inflate builds the tree unattached,
 * optionally adds it to the parent, then calls bind. bind looks up eight children by id in a fixed
 * order and throws NullPointerException naming the first one missing. clContainer is never looked
 * up: bind sets it to the root itself, so rootView and clContainer are the same object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class FragmentMateQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView backBtn;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDebugDate;

  @NonNull
  public final TextView tvExpireDate;

  /**
   * An IconFontTextView like backBtn, not a plain TextView.
   */
  @NonNull
  public final IconFontTextView tvMore;

  @NonNull
  public final TextView tvUnuse;

  /**
   * Stores the given views as they are, without checks; bind is the path that guarantees each one
   * is non-null.
   */
  public FragmentMateQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView backBtn, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clQrcode, @NonNull ImageView ivQrcode, @NonNull TextView tvCenter,
      @NonNull TextView tvDebugDate, @NonNull TextView tvExpireDate,
      @NonNull IconFontTextView tvMore, @NonNull TextView tvUnuse) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clContainer = clContainer;
    this.clQrcode = clQrcode;
    this.ivQrcode = ivQrcode;
    this.tvCenter = tvCenter;
    this.tvDebugDate = tvDebugDate;
    this.tvExpireDate = tvExpireDate;
    this.tvMore = tvMore;
    this.tvUnuse = tvUnuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root; attaching, if asked for, is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_mate_qrcode, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateQrcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break jumps past this block to the error, with id set to the lookup that failed; success
    // returns from inside.
    missingId: {
      id = R.id.backBtn;
      IconFontTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This step cannot fail a lookup. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException before any later child is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_qrcode;
      ConstraintLayout clQrcode = ViewBindings.findChildViewById(rootView, id);
      if (clQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_debug_date;
      TextView tvDebugDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      IconFontTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_unuse;
      TextView tvUnuse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnuse == null) {
        break missingId;
      }

      return new FragmentMateQrcodeBinding((ConstraintLayout) rootView, backBtn, clContainer,
          clQrcode, ivQrcode, tvCenter, tvDebugDate, tvExpireDate, tvMore, tvUnuse);
    }
    // For example, if every view before tv_more is found but tv_more is absent, the message ends
    // with the resource name of tv_more, in package:id/tv_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
