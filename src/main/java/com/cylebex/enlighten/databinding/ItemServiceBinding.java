/*
 * Wraps the item_service layout, whose RelativeLayout root holds one TextView. inflate builds the
 * tree and passes it to bind. With just one child to find, bind checks it directly instead of
 * using a labeled block and throws with its resource name if it is absent.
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

import com.cylebex.enlighten.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvService;

  public ItemServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView runs below and throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    TextView tvService = ViewBindings.findChildViewById(rootView, R.id.tv_service);
    if (tvService == null) {
      // The resource name makes the message identify the view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(R.id.tv_service);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ItemServiceBinding((RelativeLayout) rootView, tvService);
  }
}
