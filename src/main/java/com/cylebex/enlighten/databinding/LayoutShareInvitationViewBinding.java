/*
 * Binds the invitation view layout, whose root is a LinearLayout, to a typed reference for its
 * single required child sdv_cover; inflate inflates, optionally attaches and then calls bind,
 * which throws a NullPointerException naming the ID when that child is absent.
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

public final class LayoutShareInvitationViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sdvCover;

  public LayoutShareInvitationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sdvCover) {
    this.rootView = rootView;
    this.sdvCover = sdvCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareInvitationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareInvitationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; attachToParent true
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_share_invitation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareInvitationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      // Reached only when sdv_cover was found; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new LayoutShareInvitationViewBinding((LinearLayout) rootView, sdvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
