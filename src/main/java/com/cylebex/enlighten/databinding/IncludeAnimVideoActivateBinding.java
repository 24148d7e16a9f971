/*
 * Binds the include_anim_video_activate layout, whose root ConstraintLayout is also exposed as
 * clVideoActivate. bind checks for three child views by id and builds the binding when all exist.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name. inflate
 * only creates the tree and defers to bind.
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

public final class IncludeAnimVideoActivateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, exposed under the layout's own id name as well.
   */
  @NonNull
  public final ConstraintLayout clVideoActivate;

  @NonNull
  public final IconFontTextView itvActivateBack;

  @NonNull
  public final TextView tvActivateDesc;

  @NonNull
  public final TextView tvToActivate;

  public IncludeAnimVideoActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoActivate, @NonNull IconFontTextView itvActivateBack,
      @NonNull TextView tvActivateDesc, @NonNull TextView tvToActivate) {
    this.root = rootView;
    this.clVideoActivate = clVideoActivate;
    this.itvActivateBack = itvActivateBack;
    this.tvActivateDesc = tvActivateDesc;
    this.tvToActivate = tvToActivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeAnimVideoActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the view is attached with
   * addView rather than by the inflater.
   */
  @NonNull
  public static IncludeAnimVideoActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_anim_video_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAnimVideoActivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so it is cast rather than searched for among children. A
      // root that is not a ConstraintLayout fails here with ClassCastException, before any id
      // check.
      ConstraintLayout clVideoActivate = (ConstraintLayout) rootView;

      // id is set before each lookup so that the code after the block can name whichever view was
      // absent.
      id = R.id.itv_activate_back;
      IconFontTextView itvActivateBack = ViewBindings.findChildViewById(rootView, id);
      if (itvActivateBack == null) {
        break missingId;
      }

      id = R.id.tv_activate_desc;
      TextView tvActivateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDesc == null) {
        break missingId;
      }

      id = R.id.tv_to_activate;
      TextView tvToActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvToActivate == null) {
        break missingId;
      }

      return new IncludeAnimVideoActivateBinding((ConstraintLayout) rootView, clVideoActivate,
          itvActivateBack, tvActivateDesc, tvToActivate);
    }
    // For example, if only tv_to_activate is absent, the first two lookups pass and the message
    // ends in id/tv_to_activate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
