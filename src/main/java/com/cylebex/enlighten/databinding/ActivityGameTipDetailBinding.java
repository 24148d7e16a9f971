/*
 * Wraps the activity_game_tip_detail layout as typed fields whose root is a LinearLayout. inflate
 * produces the view tree and bind fills the fields. bind looks up six ids under the root in a
 * fixed order and wraps three of them (error, include_vip_lock, loading) with their own binding
 * classes. If any id has no view, it throws a NullPointerException naming the first one missing.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityGameTipDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final IconFontTextView iftvCollapse;

  @NonNull
  public final IconFontTextView iftvPraise;

  /**
   * Holds the binding of an included layout, built from the view under R.id.include_vip_lock, so
   * its own views are reached through this field.
   */
  @NonNull
  public final IncludeVipLockBinding includeVipLock;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final TextView tvPraiseCount;

  /**
   * Typed as the imported WebView class, so the view under R.id.webView must be of that class or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  public ActivityGameTipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull IconFontTextView iftvCollapse,
      @NonNull IconFontTextView iftvPraise, @NonNull IncludeVipLockBinding includeVipLock,
      @NonNull LoadingLayoutBinding loading, @NonNull TextView tvPraiseCount,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.iftvCollapse = iftvCollapse;
    this.iftvPraise = iftvPraise;
    this.includeVipLock = includeVipLock;
    this.loading = loading;
    this.tvPraiseCount = tvPraiseCount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameTipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_game_tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameTipDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The binding is created right after the null check, before the remaining ids are checked.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.iftv_collapse;
      IconFontTextView iftvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (iftvCollapse == null) {
        break missingId;
      }

      id = R.id.iftv_praise;
      IconFontTextView iftvPraise = ViewBindings.findChildViewById(rootView, id);
      if (iftvPraise == null) {
        break missingId;
      }

      id = R.id.include_vip_lock;
      View includeVipLock = ViewBindings.findChildViewById(rootView, id);
      if (includeVipLock == null) {
        break missingId;
      }
      // Same pattern as error: look the view up as a plain View, then let
      // IncludeVipLockBinding.bind build its typed wrapper.
      IncludeVipLockBinding binding_includeVipLock = IncludeVipLockBinding.bind(includeVipLock);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is then cast to LinearLayout.
      return new ActivityGameTipDetailBinding((LinearLayout) rootView, binding_error, iftvCollapse,
          iftvPraise, binding_includeVipLock, binding_loading, tvPraiseCount, webView);
    }
    // id names the lookup that broke out. If both iftv_praise and webView are missing, iftv_praise
    // is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
