/*
 * Binds the activity_exchange_confirm layout, rooted at a LinearLayout, to thirteen typed child
 * views. inflate builds the tree from that resource and calls bind. bind resolves every child by
 * id in a fixed order and stops at the first one missing, throwing with its resource name. It
 * calls the constructor only when all thirteen resolve. The resulting holder keeps those views in
 * final fields, so callers reach them without further lookups.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

/**
 * All fields are final and assigned once, so a holder never switches to other views; a freshly
 * inflated layout needs its own bind.
 */
public final class ActivityExchangeConfirmBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so another root type fails
   * there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A Fresco SimpleDraweeView; the binding only stores the reference.
   */
  @NonNull
  public final SimpleDraweeView sdExchangeIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvHintExchangeProtocol;

  /**
   * Typed as ImageView, so the view under R.id.tv_logo must be an ImageView or subclass for bind
   * to succeed.
   */
  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateTip;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them. It runs no checks of its own, so views from
   * different trees passed directly are not caught.
   */
  public ActivityExchangeConfirmBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llStartDate, @NonNull RelativeLayout rlTitle,
      @NonNull SimpleDraweeView sdExchangeIcon, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvExchangeTitle,
      @NonNull TextView tvHintExchangeProtocol, @NonNull ImageView tvLogo,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartDateTip, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llStartDate = llStartDate;
    this.rlTitle = rlTitle;
    this.sdExchangeIcon = sdExchangeIcon;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvHintExchangeProtocol = tvHintExchangeProtocol;
    this.tvLogo = tvLogo;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTip = tvStartDateTip;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach, leaving the root detached.
   */
  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the inflated root rather
    // than parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_exchange_confirm, parent, false);
    // True with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup first stores its id, and a null result breaks out of this block to the throw.
    // For example, if tv_cancel and tv_title are both missing, the checks stop at tv_cancel, the
    // fifth lookup, and only that name is reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sd_exchange_icon;
      SimpleDraweeView sdExchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdExchangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title;
      TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_exchange_protocol;
      TextView tvHintExchangeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvHintExchangeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      // Assignment to an ImageView local casts the result, so a view of another class under
      // tv_logo throws ClassCastException here instead of breaking out.
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_tip;
      TextView tvStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the cast of rootView is the
      // last point that can fail.
      return new ActivityExchangeConfirmBinding((LinearLayout) rootView, line, llStartDate,
          rlTitle, sdExchangeIcon, tvCancel, tvContent, tvExchangeTitle, tvHintExchangeProtocol,
          tvLogo, tvStartDate, tvStartDateTip, tvSure, tvTitle);
    }
    // getResourceName gives the full package:type/entry name for the stored id; the failure is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
