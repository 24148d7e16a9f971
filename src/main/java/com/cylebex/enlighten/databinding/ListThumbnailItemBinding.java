/*
 * Binds the list_thumbnail_item layout to final fields for its LinearLayout root and three
 * children: a View, an ImageView and a TextView. Inflate creates the tree and passes the root to
 * bind. Bind resolves each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ListThumbnailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts any view class under mask_view.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvFilterName;

  public ListThumbnailItemBinding(@NonNull LinearLayout rootView, @NonNull View maskView,
      @NonNull ImageView thumbnail, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.thumbnail = thumbnail;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_thumbnail_item, parent, false);
    // The root is added to parent only when attachToParent is true, and addView appends it after
    // the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListThumbnailItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after the block can report exactly which
    // view was missing. For example, if thumbnail is absent, the message names the thumbnail id.
    missingId: {
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ListThumbnailItemBinding((LinearLayout) rootView, maskView, thumbnail,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
