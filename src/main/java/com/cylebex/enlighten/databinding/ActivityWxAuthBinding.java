/*
 * Binds the activity_wx_auth layout, whose LinearLayout root must contain one ImageView,
 * iv_wx_auth. inflate builds the view tree and hands it to bind, which either returns a binding
 * holding both views or throws when the image view is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityWxAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWxAuth;

  public ActivityWxAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWxAuth) {
    this.rootView = rootView;
    this.ivWxAuth = ivWxAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The single required child; if it is absent, id still holds R.id.iv_wx_auth for the error
      // message below.
      id = R.id.iv_wx_auth;
      ImageView ivWxAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivWxAuth == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root of another class fails here with
      // ClassCastException.
      return new ActivityWxAuthBinding((LinearLayout) rootView, ivWxAuth);
    }
    // Converts the numeric id into its readable resource name so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
