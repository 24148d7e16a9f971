/*
 * Binds the activity_x5_webview layout: a LinearLayout root holding a push prompt, a title bar,
 * text views, a WebView and three included sub-layouts. The error, export and loading includes are
 * each wrapped in their own binding type. bind checks fourteen ids in a fixed order and stops at
 * the first absent one, throwing with that view's resource name. A successful bind produces an
 * instance whose sixteen fields are all set, with llRoot being the root itself.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityX5WebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPush;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final OtherExportPageBinding export;

  @NonNull
  public final IconFontTextView itvCancel;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvClubDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final TextView tvPushDec;

  @NonNull
  public final TextView tvPushTitle;

  @NonNull
  public final ZhTextView tvTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView x5WebViewDebug;

  public ActivityX5WebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPush, @NonNull ErrorLayoutBinding error,
      @NonNull OtherExportPageBinding export, @NonNull IconFontTextView itvCancel,
      @NonNull LinearLayout llRoot, @NonNull LoadingLayoutBinding loading,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tvClubDetail,
      @NonNull TextView tvDetail, @NonNull TextView tvOpenPush, @NonNull TextView tvPushDec,
      @NonNull TextView tvPushTitle, @NonNull ZhTextView tvTitle, @NonNull WebView webView,
      @NonNull TextView x5WebViewDebug) {
    this.rootView = rootView;
    this.clPush = clPush;
    this.error = error;
    this.export = export;
    this.itvCancel = itvCancel;
    this.llRoot = llRoot;
    this.loading = loading;
    this.rlTitleContainer = rlTitleContainer;
    this.tvClubDetail = tvClubDetail;
    this.tvDetail = tvDetail;
    this.tvOpenPush = tvOpenPush;
    this.tvPushDec = tvPushDec;
    this.tvPushTitle = tvPushTitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.x5WebViewDebug = x5WebViewDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the add below calls parent.addView
    // directly.
    View root = inflater.inflate(R.layout.activity_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_push;
      ConstraintLayout clPush = ViewBindings.findChildViewById(rootView, id);
      if (clPush == null) {
        break missingId;
      }

      id = R.id.error;
      // Included layouts are found as plain Views and then passed to their own binding's bind,
      // which checks that layout's children. A child missing there throws from that inner bind,
      // not from this block.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.export;
      View export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }
      OtherExportPageBinding binding_export = OtherExportPageBinding.bind(export);

      id = R.id.itv_cancel;
      IconFontTextView itvCancel = ViewBindings.findChildViewById(rootView, id);
      if (itvCancel == null) {
        break missingId;
      }

      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only the root's children, so an id on the root itself would not be found. No id is
      // assigned here, so the root can never be the view reported as missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_club_detail;
      TextView tvClubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_open_push;
      TextView tvOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPush == null) {
        break missingId;
      }

      id = R.id.tv_push_dec;
      TextView tvPushDec = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDec == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById is generic, so assigning its result checks the class. A view of another
      // type at this id throws ClassCastException instead of breaking out.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.x5_webView_debug;
      TextView x5WebViewDebug = ViewBindings.findChildViewById(rootView, id);
      if (x5WebViewDebug == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The order of arguments must match the
      // constructor's parameter list, since several share the TextView type and a swap would still
      // compile.
      return new ActivityX5WebviewBinding((LinearLayout) rootView, clPush, binding_error,
          binding_export, itvCancel, llRoot, binding_loading, rlTitleContainer, tvClubDetail,
          tvDetail, tvOpenPush, tvPushDec, tvPushTitle, tvTitle, webView, x5WebViewDebug);
    }
    // A failed lookup leaves id set to that view's id, which becomes a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
