/*
 * Binds the activity_white_noisy_music layout, rooted at a ConstraintLayout, exposing clTitle,
 * iftvBack and recyclerview. Both inflate methods defer to bind. bind resolves the three ids in
 * that order and constructs the binding only when all of them are present.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityWhiteNoisyMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IconFontTextView iftvBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Plain field assignment with no checks. bind is the path that ensures every argument is
   * non-null.
   */
  public ActivityWhiteNoisyMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView iftvBack,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.iftvBack = iftvBack;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteNoisyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteNoisyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back. The root is
    // then added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_white_noisy_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteNoisyMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block with id set to that view's id. If cl_title
    // is missing, neither iftv_back nor recyclerview is searched.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iftv_back;
      IconFontTextView iftvBack = ViewBindings.findChildViewById(rootView, id);
      if (iftvBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityWhiteNoisyMusicBinding((ConstraintLayout) rootView, clTitle, iftvBack,
          recyclerview);
    }
    // Turns the recorded id into its resource name, for example package:id/recyclerview, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
