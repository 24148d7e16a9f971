/*
 * Binds the item_mrc_linear_book layout: a ConstraintLayout root with an MrcBookView, a play
 * ImageView, six TextViews and a plain View, vSpace. The inflate overloads build the tree and call
 * bind, which resolves all nine children by id in a fixed order and only then creates the binding.
 * If any child is absent, the whole bind stops with a NullPointerException naming that id, so bind
 * never returns a partial binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

public final class ItemMrcLinearBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MrcBookView bookview;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTopTag;

  /**
   * vSpace is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSpace;

  public ItemMrcLinearBookBinding(@NonNull ConstraintLayout root, @NonNull MrcBookView bookview,
      @NonNull ImageView ivPlay, @NonNull TextView tvDesc, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvPlay, @NonNull TextView tvPlayCount,
      @NonNull TextView tvTopTag, @NonNull View vSpace) {
    this.root = root;
    this.bookview = bookview;
    this.ivPlay = ivPlay;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayCount = tvPlayCount;
    this.tvTopTag = tvTopTag;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMrcLinearBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMrcLinearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand afterwards; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_mrc_linear_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMrcLinearBookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run bookview, iv_play, tv_desc, tv_duration, tv_name, tv_play, tv_play_count,
    // tv_top_tag, v_space. For example, if tv_desc and v_space are both missing, the error names
    // tv_desc, because the block stops at the first break.
    missingId: {
      id = R.id.bookview;
      MrcBookView bookview = ViewBindings.findChildViewById(rootView, id);
      if (bookview == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_top_tag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The argument order must match the constructor signature. All six TextViews share one type,
      // so a swap would still compile but would bind the wrong views.
      return new ItemMrcLinearBookBinding((ConstraintLayout) rootView, bookview, ivPlay, tvDesc,
          tvDuration, tvName, tvPlay, tvPlayCount, tvTopTag, vSpace);
    }
    // id still holds the last assigned value, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
