/*
 * Binds the item_picker_confirm_video layout: a ConstraintLayout root and one TextureView child
 * with id video_view_preview. Creation goes through inflate and then bind, or bind directly on an
 * already inflated view. bind refuses to return an instance unless the TextureView is present and
 * the root is a ConstraintLayout.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemPickerConfirmVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextureView videoViewPreview;

  public ItemPickerConfirmVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView videoViewPreview) {
    this.rootView = rootView;
    this.videoViewPreview = videoViewPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerConfirmVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerConfirmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root. The manual addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picker_confirm_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerConfirmVideoBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup finds nothing, the break leaves id as video_view_preview and control falls
    // through to the exception.
    missingId: {
      id = R.id.video_view_preview;
      TextureView videoViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPreview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ItemPickerConfirmVideoBinding((ConstraintLayout) rootView, videoViewPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
