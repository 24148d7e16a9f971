/*
 * Binds the views of the popup_music_list layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up ivMode, rvMusic, tvClose and tvMode by ID under that root
 * and stores them, or throws naming the first ID it cannot find. Callers either inflate a fresh
 * layout or bind a root inflated elsewhere, and getRoot returns the LinearLayout top view.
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

public final class PopupMusicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IconFontTextView ivMode;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMode;

  public PopupMusicListBinding(@NonNull LinearLayout root, @NonNull IconFontTextView ivMode,
      @NonNull RecyclerView rvMusic, @NonNull TextView tvClose, @NonNull TextView tvMode) {
    this.root = root;
    this.ivMode = ivMode;
    this.rvMusic = rvMusic;
    this.tvClose = tvClose;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params for the root. Attaching is done by hand below, so the view handed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.popup_music_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // holding the ID that was missing. For example, with no tv_close child, id is R.id.tv_close
    // when the throw after the block runs.
    missingId: {
      id = R.id.iv_mode;
      // findChildViewById searches only the descendants of rootView and returns null when none
      // matches. The result is cast to the declared type, so a view of another class with this ID
      // fails with ClassCastException.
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

      // Reached only after all four lookups succeed. rootView itself must be a LinearLayout or
      // this cast throws.
      return new PopupMusicListBinding((LinearLayout) rootView, ivMode, rvMusic, tvClose, tvMode);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
