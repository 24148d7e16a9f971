/*
 * Binds the popup_land_music_list layout: a LinearLayout root with an IconFontTextView, a
 * RecyclerView and two TextViews. bind looks up the four children in a fixed order and throws with
 * the resource name of the first one missing. It builds the binding only when all four are
 * present. Both inflate overloads lead into bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class PopupLandMusicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView ivMode;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMode;

  public PopupLandMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView ivMode, @NonNull RecyclerView rvMusic, @NonNull TextView tvClose,
      @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.ivMode = ivMode;
    this.rvMusic = rvMusic;
    this.tvClose = tvClose;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLandMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLandMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root, not the parent, comes back; the addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_land_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLandMusicListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming it. For example, a layout without tv_close
    // leaves id at R.id.tv_close, and tv_mode is never looked up.
    missingId: {
      id = R.id.iv_mode;
      IconFontTextView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      return new PopupLandMusicListBinding((LinearLayout) rootView, ivMode, rvMusic, tvClose,
          tvMode);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
