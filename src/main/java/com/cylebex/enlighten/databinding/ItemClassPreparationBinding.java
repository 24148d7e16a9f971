/*
 * Wraps the item_class_preparation layout in a binding with its ConstraintLayout root and three
 * required children: ift_detail, tv_level and tv_title. Callers inflate through either overload,
 * which finishes in bind, or call bind on an existing tree. bind returns a binding only when all
 * three are found and otherwise throws, naming the first missing ID.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemClassPreparationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftDetail;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  public ItemClassPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftDetail, @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iftDetail = iftDetail;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPreparationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so on a break it names the view just looked for. If
    // tv_level and tv_title are both absent, tv_level is reported.
    missingId: {
      id = R.id.ift_detail;
      IconFontTextView iftDetail = ViewBindings.findChildViewById(rootView, id);
      if (iftDetail == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemClassPreparationBinding((ConstraintLayout) rootView, iftDetail, tvLevel,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
