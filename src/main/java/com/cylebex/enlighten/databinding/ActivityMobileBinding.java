/*
 * Gives typed access to the activity_mobile layout: a LinearLayout root with a RelativeLayout and
 * three TextViews. The inflate overloads build the view tree and hand it to bind. bind finds
 * rl_title, tv_cancel_mobile, tv_change_mobile and tv_mobile in that order and passes them to the
 * constructor. The first one absent ends bind with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancelMobile;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvMobile;

  /**
   * Three parameters are TextViews, so swapping tvCancelMobile, tvChangeMobile or tvMobile in a
   * call would compile and bind the wrong views.
   */
  public ActivityMobileBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCancelMobile, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvCancelMobile = tvCancelMobile;
    this.tvChangeMobile = tvChangeMobile;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. The root is added
    // by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileBinding bind(@NonNull View rootView) {
    // The id is tracked so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_mobile;
      TextView tvCancelMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMobile == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type ends bind with
      // a ClassCastException.
      return new ActivityMobileBinding((LinearLayout) rootView, rlTitle, tvCancelMobile,
          tvChangeMobile, tvMobile);
    }
    // For example, a layout lacking tv_mobile passes the first three checks and arrives here with
    // id on tv_mobile, so the message ends in id/tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
