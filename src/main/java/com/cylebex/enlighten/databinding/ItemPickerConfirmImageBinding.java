/*
 * Binds the item_picker_confirm_image layout, whose ConstraintLayout root must contain a PhotoView
 * with id pv_preview. inflate builds the tree and passes its root to bind. bind returns a binding
 * holding both views, or throws a NullPointerException naming pv_preview if that child is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.enlighten.R;

public final class ItemPickerConfirmImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pvPreview;

  public ItemPickerConfirmImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView pvPreview) {
    this.rootView = rootView;
    this.pvPreview = pvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerConfirmImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerConfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so bind receives the
    // item root and not the parent.
    View root = inflater.inflate(R.layout.item_picker_confirm_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerConfirmImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the exception below is pv_preview.
    missingId: {
      id = R.id.pv_preview;
      PhotoView pvPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when pv_preview was
      // found.
      return new ItemPickerConfirmImageBinding((ConstraintLayout) rootView, pvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
