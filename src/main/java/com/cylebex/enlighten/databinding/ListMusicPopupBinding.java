/*
 * Binds the list_music_popup layout to typed fields for its root and three child views. The
 * inflate overloads build the layout and pass its root to bind. Bind looks up each child by id and
 * throws if any is absent. Only then does it construct the binding, so a returned instance always
 * holds every view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ListMusicPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView ivPlay;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final TextView tvMusicName;

  public ListMusicPopupBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView ivPlay,
      @NonNull LinearLayout llMusic, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.llMusic = llMusic;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMusicPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMusicPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_music_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMusicPopupBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the break leaves id set to the view being sought, so the thrown message
    // names that view.
    missingId: {
      id = R.id.iv_play;
      IconFontTextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new ListMusicPopupBinding((LinearLayout) rootView, ivPlay, llMusic, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
