/*
 * Binds the view_mate_guide layout: a RelativeLayout root with one FrameLayout child. inflate
 * creates the layout and forwards the root to bind. bind finds the FrameLayout by id and fails
 * with a NullPointerException naming fl_guide_top if it is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ViewMateGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGuideTop;

  public ViewMateGuideBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGuideTop) {
    this.rootView = rootView;
    this.flGuideTop = flGuideTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root. Attaching is done by hand and only when
    // asked.
    View root = inflater.inflate(R.layout.view_mate_guide, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true would fail here, so callers pass a parent
      // whenever they attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMateGuideBinding bind(@NonNull View rootView) {
    // Only one lookup happens, so on failure id is R.id.fl_guide_top.
    int id;
    missingId: {
      id = R.id.fl_guide_top;
      // Searches descendants of the root only. A root that carries fl_guide_top itself would not
      // match.
      FrameLayout flGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (flGuideTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after the child lookup succeeds.
      return new ViewMateGuideBinding((RelativeLayout) rootView, flGuideTop);
    }
    // Reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
