/*
 * Binds the exchange_info_popup_layout tree to typed fields: a ShadowRelativeLayout, the numbered
 * tvClass and tvExchangeClass text views, and tvCancel, tvSure and tvTip. The inflate overloads
 * create the tree and hand it to bind. bind resolves the ten required children one at a time and
 * constructs the binding only after every lookup succeeds. The root fills two fields, so rootView
 * and llPopupLayout hold the same object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ExchangeInfoPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopupLayout;

  /**
   * The generic lookup result is assigned to ShadowRelativeLayout, so if the view under
   * rl_exchange is another class, the assignment throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ShadowRelativeLayout rlExchange;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClass1;

  @NonNull
  public final TextView tvClass2;

  @NonNull
  public final TextView tvClass3;

  @NonNull
  public final TextView tvExchangeClass1;

  @NonNull
  public final TextView tvExchangeClass2;

  @NonNull
  public final TextView tvExchangeClass3;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  public ExchangeInfoPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopupLayout, @NonNull ShadowRelativeLayout rlExchange,
      @NonNull TextView tvCancel, @NonNull TextView tvClass1, @NonNull TextView tvClass2,
      @NonNull TextView tvClass3, @NonNull TextView tvExchangeClass1,
      @NonNull TextView tvExchangeClass2, @NonNull TextView tvExchangeClass3,
      @NonNull TextView tvSure, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llPopupLayout = llPopupLayout;
    this.rlExchange = rlExchange;
    this.tvCancel = tvCancel;
    this.tvClass1 = tvClass1;
    this.tvClass2 = tvClass2;
    this.tvClass3 = tvClass3;
    this.tvExchangeClass1 = tvExchangeClass1;
    this.tvExchangeClass2 = tvExchangeClass2;
    this.tvExchangeClass3 = tvExchangeClass3;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so this method alone decides whether to add the view, and so the
    // inflater returns the new root rather than the parent. The parent still supplies layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.exchange_info_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeInfoPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming that view, so only the first gap is reported. If
    // tv_class2 is missing, the exception names tv_class2 and the seven later lookups are skipped.
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout llPopupLayout = (LinearLayout) rootView;

      id = R.id.rl_exchange;
      ShadowRelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_class1;
      TextView tvClass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClass1 == null) {
        break missingId;
      }

      id = R.id.tv_class2;
      TextView tvClass2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClass2 == null) {
        break missingId;
      }

      id = R.id.tv_class3;
      TextView tvClass3 = ViewBindings.findChildViewById(rootView, id);
      if (tvClass3 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_class1;
      TextView tvExchangeClass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeClass1 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_class2;
      TextView tvExchangeClass2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeClass2 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_class3;
      TextView tvExchangeClass3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeClass3 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast is repeated here for the rootView field, so both it and llPopupLayout hold
      // the same view.
      return new ExchangeInfoPopupLayoutBinding((LinearLayout) rootView, llPopupLayout, rlExchange,
          tvCancel, tvClass1, tvClass2, tvClass3, tvExchangeClass1, tvExchangeClass2,
          tvExchangeClass3, tvSure, tvTip);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
