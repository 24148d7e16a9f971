/*
 * Binds the dialog_mobile_flow_notify layout, a FrameLayout root holding a CheckBox and two
 * TextViews, to final fields. inflate builds the tree and hands its root to bind. bind resolves
 * ck_enable, tv_no and tv_yes in that order and throws naming the first id it cannot find, instead
 * of returning a partial binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class DialogMobileFlowNotifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox ckEnable;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  public DialogMobileFlowNotifyBinding(@NonNull FrameLayout rootView, @NonNull CheckBox ckEnable,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ckEnable = ckEnable;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileFlowNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileFlowNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by hand afterwards so that
    // bind receives this layout's FrameLayout and not the parent, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_mobile_flow_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileFlowNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor call to the throw, with id still set to the
    // missing view's id.
    missingId: {
      id = R.id.ck_enable;
      CheckBox ckEnable = ViewBindings.findChildViewById(rootView, id);
      if (ckEnable == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, so bind fails with ClassCastException for any other root
      // type, even when all three children were found.
      return new DialogMobileFlowNotifyBinding((FrameLayout) rootView, ckEnable, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
