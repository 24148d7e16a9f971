/*
 * Binds the activity_exchange_center layout, whose root is a FrameLayout. inflate turns that
 * layout into views, and bind looks up seven children by id. bind either wraps them with the root
 * in a holder or throws with the name of the first id that is missing. Among the children are a
 * Fresco SimpleDraweeView and two project view classes, so the layout must declare classes
 * compatible with those field types for the casts in bind to pass.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ActivityExchangeCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final EditText etInput;

  /**
   * A Fresco SimpleDraweeView; the binding only holds the reference and does no image loading
   * itself.
   */
  @NonNull
  public final SimpleDraweeView ivBottom;

  /**
   * Bound as IconFontTextView, so the view under iv_scan must be that class or a subclass.
   */
  @NonNull
  public final IconFontTextView ivScan;

  /**
   * Typed as a plain View, so any view class under R.id.line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShadowRelativeLayout rlExchange;

  @NonNull
  public final RelativeLayout rlTitle;

  public ActivityExchangeCenterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnExchange, @NonNull EditText etInput,
      @NonNull SimpleDraweeView ivBottom, @NonNull IconFontTextView ivScan, @NonNull View line,
      @NonNull ShadowRelativeLayout rlExchange, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etInput = etInput;
    this.ivBottom = ivBottom;
    this.ivScan = ivScan;
    this.line = line;
    this.rlExchange = rlExchange;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id naming
    // the missing view. For example, if only rl_exchange is absent, the first five lookups pass
    // and id equals R.id.rl_exchange at the throw.
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      // The generic return is cast to the local's type, so a view of another class under iv_bottom
      // throws ClassCastException here rather than breaking out.
      SimpleDraweeView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      IconFontTextView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      ShadowRelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root tag changes to
      // another type.
      return new ActivityExchangeCenterBinding((FrameLayout) rootView, btnExchange, etInput,
          ivBottom, ivScan, line, rlExchange, rlTitle);
    }
    // Converts the id into its resource name for the message; the failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
