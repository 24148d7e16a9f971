/*
 * Wraps the inflated dialog_user_privacy_protocol_layout so callers reach its RelativeLayout root,
 * one LinearLayout, two TextViews and a WebView through typed final fields instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves each child by ID and builds the
 * object only after every lookup has succeeded, so a binding returned by bind holds no null view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class DialogUserPrivacyProtocolLayoutBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, after the cast to RelativeLayout; getRoot returns
   * it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llParentage;

  @NonNull
  public final TextView tvNotSure;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WebView webView;

  public DialogUserPrivacyProtocolLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llParentage, @NonNull TextView tvNotSure, @NonNull TextView tvSure,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llParentage = llParentage;
    this.tvNotSure = tvNotSure;
    this.tvSure = tvSure;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacyProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from a container for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_user_privacy_protocol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyProtocolLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so on the first failure it still holds the ID that
      // was not found; e.g. if tv_not_sure and webView are both absent, the message names
      // tv_not_sure.
      id = R.id.ll_parentage;
      LinearLayout llParentage = ViewBindings.findChildViewById(rootView, id);
      if (llParentage == null) {
        break missingId;
      }

      id = R.id.tv_not_sure;
      TextView tvNotSure = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSure == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new DialogUserPrivacyProtocolLayoutBinding((RelativeLayout) rootView, llParentage,
          tvNotSure, tvSure, webView);
    }
    // This is reached only through a break. getResourceName turns the int ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
