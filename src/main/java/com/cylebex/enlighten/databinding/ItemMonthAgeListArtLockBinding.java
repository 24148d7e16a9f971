/*
 * Gives typed access to the root and the two text views of the item_month_age_list_art_lock
 * layout. Inflating always goes through bind, which requires both views and throws a
 * NullPointerException naming the first missing id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemMonthAgeListArtLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvArtIntroduction;

  @NonNull
  public final TextView tvMsg;

  public ItemMonthAgeListArtLockBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvArtIntroduction, @NonNull TextView tvMsg) {
    this.root = root;
    this.tvArtIntroduction = tvArtIntroduction;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeListArtLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeListArtLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so the returned view is
    // the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_month_age_list_art_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeListArtLockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      // Example: if tv_art_introduction is found but tv_msg is not, id is left at R.id.tv_msg, the
      // break skips the constructor, and the message ends with tv_msg's name in package:id/tv_msg
      // form.
      id = R.id.tv_art_introduction;
      TextView tvArtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvArtIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a missing child is reported before a wrong
      // root type.
      return new ItemMonthAgeListArtLockBinding((ConstraintLayout) rootView, tvArtIntroduction,
          tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
