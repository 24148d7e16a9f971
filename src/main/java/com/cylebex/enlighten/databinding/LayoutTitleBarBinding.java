/*
 * Binds layout_title_bar: a back icon view, a title text view and the layout's root. Inflate
 * creates the layout detached, optionally attaches it, and passes the root to bind. Bind finds two
 * children by id, reuses the root for llTitle, and throws with the missing id if either child is
 * absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ZhTextView tvTitle;

  public LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull IconFontTextView ivBack,
      @NonNull RelativeLayout llTitle, @NonNull ZhTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs, instead of
    // the parent. Attaching by hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llTitle is not looked up: it is the root view itself, cast to RelativeLayout. The child
      // search would not match the root, so a lookup by its id would fail. The cast throws
      // ClassCastException for any other root type.
      RelativeLayout llTitle = (RelativeLayout) rootView;

      // This lookup runs only after iv_back was found. If it misses, id names tvTitle in the
      // exception.
      id = R.id.tvTitle;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llTitle are the same object in the returned binding.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, ivBack, llTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
