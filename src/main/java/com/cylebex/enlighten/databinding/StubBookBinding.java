/*
 * Binds a layout with a RelativeLayout root to its four required children: two nested
 * RelativeLayouts, an image view and a TextView. inflate builds the layout and calls bind. bind
 * checks the children in order and throws, naming the first missing one, so a returned binding
 * always holds all four.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class StubBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlPunch;

  @NonNull
  public final SimpleDraweeView sdvBook;

  @NonNull
  public final TextView tvHint;

  /**
   * Stores the views in final fields without checking them.
   */
  public StubBookBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlLock,
      @NonNull RelativeLayout rlPunch, @NonNull SimpleDraweeView sdvBook,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rlLock = rlLock;
    this.rlPunch = rlPunch;
    this.sdvBook = sdvBook;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.stub_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If rl_lock exists but tv_hint does not, three lookups succeed, the fourth breaks, and the
    // error reports tv_hint.
    missingId: {
      id = R.id.rl_lock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.rl_punch;
      RelativeLayout rlPunch = ViewBindings.findChildViewById(rootView, id);
      if (rlPunch == null) {
        break missingId;
      }

      id = R.id.sdv_book;
      SimpleDraweeView sdvBook = ViewBindings.findChildViewById(rootView, id);
      if (sdvBook == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout, because the root itself is never checked
      // by id.
      return new StubBookBinding((RelativeLayout) rootView, rlLock, rlPunch, sdvBook, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
