/*
 * Gives typed access to the error_layout tree, whose LinearLayout root holds the tv_error text
 * view. The inflate overloads build the tree and route it through bind. bind also serves trees
 * inflated elsewhere and fails if tv_error cannot be found.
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

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same view as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvError;

  public ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.llError = llError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, since attaching in the inflater would return the parent rather than this
    // layout. The view is added by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout, before any child lookup.
    LinearLayout llError = (LinearLayout) rootView;

    TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
    // The message carries the full resource name of tv_error rather than its numeric id.
    if (tvError == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_error);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ErrorLayoutBinding((LinearLayout) rootView, llError, tvError);
  }
}
