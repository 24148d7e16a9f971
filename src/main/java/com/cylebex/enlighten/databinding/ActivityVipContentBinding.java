/*
 * Binds the activity_vip_content layout to typed fields: a title container, a back icon, a
 * RecyclerView, two text views and a plain View, plus the ConstraintLayout root. The root is held
 * twice, once as root and once as rootView, and bind passes the same object for both. Children are
 * found by id in a fixed order, and the first one absent stops the process with a
 * NullPointerException naming it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityVipContentBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the first constructor argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IconFontTextView iftBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * bind fills this with the same root view as root, by way of rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  public ActivityVipContentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView iftBack,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvFav, @NonNull TextView tvTitle, @NonNull View vTop) {
    // The constructor stores each argument as given, so root and rootView are equal only when the
    // caller passes the same view, as bind does.
    this.root = root;
    this.clTitle = clTitle;
    this.iftBack = iftBack;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.tvFav = tvFav;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ift_back;
      IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
      if (iftBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast happens here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if tv_fav or v_top are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      // The plain View type accepts any view with this id, so only its presence is checked.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The first argument casts rootView again, and rootLayout is that same object, so both root
      // fields refer to one view.
      return new ActivityVipContentBinding((ConstraintLayout) rootView, clTitle, iftBack,
          recyclerview, rootLayout, tvFav, tvTitle, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
