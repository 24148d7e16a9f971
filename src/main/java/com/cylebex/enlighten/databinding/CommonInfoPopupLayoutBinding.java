/*
 * Binds the common_info_popup_layout layout: a LinearLayout root that is also exposed as
 * llPopupLayout, with a ShadowRelativeLayout and title, content and confirm text views. bind takes
 * the root by cast first and then looks up four children in order. It throws on the first that is
 * absent, so a returned binding has all six fields set.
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

public final class CommonInfoPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopupLayout;

  @NonNull
  public final ShadowRelativeLayout rlExchange;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public CommonInfoPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopupLayout, @NonNull ShadowRelativeLayout rlExchange,
      @NonNull TextView tvContent, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPopupLayout = llPopupLayout;
    this.rlExchange = rlExchange;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the popup's view tree with no parent, so any layout params come from whatever later
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it;
    // the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.common_info_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInfoPopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any id is set and is never looked up, because findChildViewById
      // searches only the root's children. It therefore cannot be reported as missing, but a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llPopupLayout = (LinearLayout) rootView;

      id = R.id.rl_exchange;
      // ShadowRelativeLayout is a view class of this app, so the layout must declare that exact
      // class at R.id.rl_exchange for the typed assignment to succeed.
      ShadowRelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root appears twice in this call, once as rootView and once as llPopupLayout.
      return new CommonInfoPopupLayoutBinding((LinearLayout) rootView, llPopupLayout, rlExchange,
          tvContent, tvSure, tvTitle);
    }
    // Uses the id left by the failed lookup, for example tv_sure, to build a message ending in
    // id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
