/*
 * Binds guide_for_classical_music_share, whose whole layout is a single ZhTextView with no child
 * views to resolve, so bind only checks and casts the root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class GuideForClassicalMusicShareBinding implements ViewBinding {
  @NonNull
  public final ZhTextView rootView;

  public GuideForClassicalMusicShareBinding(@NonNull ZhTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZhTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideForClassicalMusicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideForClassicalMusicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_for_classical_music_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideForClassicalMusicShareBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here; a root of another
    // type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideForClassicalMusicShareBinding((ZhTextView) rootView);
  }
}
