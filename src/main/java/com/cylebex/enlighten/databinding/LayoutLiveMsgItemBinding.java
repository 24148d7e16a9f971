/*
 * Binds the live message item layout, a LinearLayout root holding two text views. The inflate
 * overloads create the layout and pass its root to bind, which resolves both text views by id and
 * either builds the binding or throws an exception naming the first one that is missing.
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

public final class LayoutLiveMsgItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAdminTag;

  @NonNull
  public final TextView tvUserAndMsg;

  public LayoutLiveMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdminTag, @NonNull TextView tvUserAndMsg) {
    this.rootView = rootView;
    this.tvAdminTag = tvAdminTag;
    this.tvUserAndMsg = tvUserAndMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachToParent set to true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.layout_live_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMsgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_admin_tag is looked up first, so if both text views are absent, the error names
      // tv_admin_tag.
      id = R.id.tv_admin_tag;
      TextView tvAdminTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTag == null) {
        break missingId;
      }

      id = R.id.tv_user_and_msg;
      TextView tvUserAndMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAndMsg == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutLiveMsgItemBinding((LinearLayout) rootView, tvAdminTag, tvUserAndMsg);
    }
    // The resource name, not the raw number, goes into the message, so a failure points straight
    // at the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
