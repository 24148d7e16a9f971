/*
 * Binds the dialog_relavantset_layout layout: a LinearLayout root containing a RelativeLayout
 * ll_parentage, an inner LinearLayout ll_root_view and a TextView tv_close. inflate creates the
 * tree and bind resolves the three ids in that order. If one is missing, bind throws a
 * NullPointerException that names the first missing id.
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

public final class DialogRelavantsetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llParentage;

  /**
   * Looked up by R.id.ll_root_view, separately from rootView, which is the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvClose;

  public DialogRelavantsetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llParentage, @NonNull LinearLayout llRootView,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llParentage = llParentage;
    this.llRootView = llRootView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelavantsetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelavantsetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; attaching
    // is left to addView when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_relavantset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelavantsetLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // If ll_parentage and ll_root_view are found but tv_close is not, id is R.id.tv_close at the
    // break, and getResourceName turns it into the name shown in the message.
    missingId: {
      id = R.id.ll_parentage;
      RelativeLayout llParentage = ViewBindings.findChildViewById(rootView, id);
      if (llParentage == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogRelavantsetLayoutBinding((LinearLayout) rootView, llParentage, llRootView,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
