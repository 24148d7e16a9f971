/*
 * Binds fragment_shop_new, whose RelativeLayout root holds two included layouts, an error layout
 * and a loading layout, plus a WebView. bind resolves the includes and the WebView by id in that
 * order, wraps each include in its own nested binding, and stops at the first missing one. The
 * root itself is exposed twice, as rootView and as rlRootLayout.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentShopNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final WebView webView;

  public FragmentShopNewBinding(@NonNull RelativeLayout rootView, @NonNull ErrorLayoutBinding error,
      @NonNull LoadingLayoutBinding loading, @NonNull RelativeLayout rlRootLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.rlRootLayout = rlRootLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The include's root view is handed to ErrorLayoutBinding.bind, which builds the nested
      // binding exposed as the error field.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      // rlRootLayout is the root itself, taken by cast rather than lookup, because
      // findChildViewById only searches below the root.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentShopNewBinding((RelativeLayout) rootView, binding_error, binding_loading,
          rlRootLayout, webView);
    }
    // At this point id holds whichever of error, loading or webView was not found; for example, it
    // is R.id.loading when the error include exists but the loading include does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
