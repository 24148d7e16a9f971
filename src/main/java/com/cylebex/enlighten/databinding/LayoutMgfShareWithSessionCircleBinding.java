/*
 * Binds the tree inflated from R.layout.layout_mgf_share_with_session_circle, whose RelativeLayout
 * root must contain the two LinearLayouts held here. inflate builds the tree and passes it to
 * bind, which looks up both views and throws naming the first one missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutMgfShareWithSessionCircleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSession;

  public LayoutMgfShareWithSessionCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llSession) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llSession = llSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMgfShareWithSessionCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMgfShareWithSessionCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout parameters; when attachToParent is true,
    // parent must be non-null because it is added on the next line.
    View root = inflater.inflate(R.layout.layout_mgf_share_with_session_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMgfShareWithSessionCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // ll_circle is checked before ll_session, so if both are absent the message names ll_circle.
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout but
      // holds both ids fails with ClassCastException, not the missing-view error.
      return new LayoutMgfShareWithSessionCircleBinding((RelativeLayout) rootView, llCircle,
          llSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
