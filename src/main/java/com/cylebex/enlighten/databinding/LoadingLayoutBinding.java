/*
 * Wraps the loading layout: a LinearLayout root, exposed both as rootView and as llLoading,
 * containing a title TextView. inflate builds the tree and calls bind. bind checks for the title
 * by id and returns a holder, or throws NullPointerException naming the missing id.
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

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both; changes made through either
   * reference act on one view.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvTitle;

  public LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent gives only layout params. attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts the root itself, with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((LinearLayout) rootView, llLoading, tvTitle);
    }
    // Reached only when tv_title is absent. id still holds R.id.tv_title, so the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
