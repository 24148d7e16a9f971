/*
 * Binds the refresh_head layout, whose RelativeLayout root holds the SimpleDraweeView children
 * pullIcon, refreshingIcon and stateIv. inflate builds the tree and delegates to bind. bind
 * fetches each child by ID in that order and either returns a binding holding all three or throws
 * naming the first missing ID. bind can also wrap a root inflated elsewhere, as long as it is a
 * RelativeLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class RefreshHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SimpleDraweeView pullIcon;

  @NonNull
  public final SimpleDraweeView refreshingIcon;

  @NonNull
  public final SimpleDraweeView stateIv;

  public RefreshHeadBinding(@NonNull RelativeLayout root, @NonNull SimpleDraweeView pullIcon,
      @NonNull SimpleDraweeView refreshingIcon, @NonNull SimpleDraweeView stateIv) {
    this.root = root;
    this.pullIcon = pullIcon;
    this.refreshingIcon = refreshingIcon;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.refresh_head, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out carries the failing ID to the throw
    // after the block.
    missingId: {
      id = R.id.pull_icon;
      // Only views below rootView are searched. A found view that is not a SimpleDraweeView throws
      // ClassCastException on this assignment.
      SimpleDraweeView pullIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullIcon == null) {
        break missingId;
      }

      id = R.id.refreshing_icon;
      SimpleDraweeView refreshingIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshingIcon == null) {
        break missingId;
      }

      id = R.id.state_iv;
      SimpleDraweeView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      // Runs only when all three children were found; the root must be a RelativeLayout for the
      // cast.
      return new RefreshHeadBinding((RelativeLayout) rootView, pullIcon, refreshingIcon, stateIv);
    }
    // Converts the int ID into its resource name, so the message shows the readable name rather
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
