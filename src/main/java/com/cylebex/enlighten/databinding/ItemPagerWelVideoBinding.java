/*
 * Wraps the item_pager_wel_video layout, whose only bound view is its root FrameLayout. bind
 * performs no child lookups, so rootView and flVideo always refer to the same view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemPagerWelVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  public ItemPagerWelVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerWelVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerWelVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attach flag with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_pager_wel_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerWelVideoBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this null check is the only error path in bind. It names the
    // argument rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flVideo = (FrameLayout) rootView;

    return new ItemPagerWelVideoBinding((FrameLayout) rootView, flVideo);
  }
}
