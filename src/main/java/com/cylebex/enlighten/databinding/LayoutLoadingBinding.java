/*
 * Binds the loading layout, a RelativeLayout root with a Fresco drawee image view and a status
 * text. inflate creates the layout and passes the root to bind, which finds both children by id in
 * order and throws an exception naming the first one that is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An image view from Fresco's drawee library; bind looks it up with that type, so the view under
   * sdv_loading has to be a SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView sdvLoading;

  @NonNull
  public final TextView tvStatus;

  public LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvLoading, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.sdvLoading = sdvLoading;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the attach step below is what adds the root to parent, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sdv_loading is checked before tv_status, so a layout lacking both is reported as missing
      // sdv_loading.
      id = R.id.sdv_loading;
      SimpleDraweeView sdvLoading = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new LayoutLoadingBinding((RelativeLayout) rootView, sdvLoading, tvStatus);
    }
    // id still holds the lookup that failed, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
