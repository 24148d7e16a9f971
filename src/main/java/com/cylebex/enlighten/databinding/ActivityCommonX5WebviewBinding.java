/*
 * Wraps the views of the activity_common_x5_webview layout in one object whose fields point at the
 * inflated views. Either inflate method builds the view tree and hands it to bind, which looks up
 * the error and loading includes and the WebView by ID, in a fixed order. The two includes are
 * wrapped in their own binding classes. The result keeps the root FrameLayout and the three
 * children, and holds no other state.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityCommonX5WebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final WebView webView;

  public ActivityCommonX5WebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull LoadingLayoutBinding loading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets LayoutParams from it. Attaching is done
   * by hand afterwards, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCommonX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonX5WebviewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the loading lookup runs.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityCommonX5WebviewBinding((FrameLayout) rootView, binding_error,
          binding_loading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
