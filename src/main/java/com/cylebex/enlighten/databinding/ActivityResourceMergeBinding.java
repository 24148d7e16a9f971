/*
 * Holds typed references to the views of the activity_resource_merge layout, so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID in a fixed order. It either returns a binding with
 * every field filled, or throws an exception naming the first ID it could not find. Every field is
 * final and set once in the constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityResourceMergeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to RelativeLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHintHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvViewProperty;

  @NonNull
  public final View viewLine;

  public ActivityResourceMergeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHintHeader, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvViewProperty, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivHintHeader = ivHintHeader;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvViewProperty = tvViewProperty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false holds off
    // attaching so the view is added at most once, just below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_resource_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceMergeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.iv_hint_header;
      ImageView ivHintHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHintHeader == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_view_property;
      TextView tvViewProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProperty == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityResourceMergeBinding((RelativeLayout) rootView, ivHintHeader, tvCancel,
          tvConfirm, tvHint, tvViewProperty, viewLine);
    }
    // Example: if tv_confirm is absent, the first two lookups succeed and id holds R.id.tv_confirm
    // when the block is left. The message then ends with that ID's full resource name (package,
    // type and entry).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
