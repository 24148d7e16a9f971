/*
 * Binds the include_play_page_volume_bar layout: a LinearLayout root holding one required SeekBar.
 * inflate builds the tree and hands the root to bind. bind throws a NullPointerException naming
 * sb_volume if that view is missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class IncludePlayPageVolumeBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SeekBar sbVolume;

  public IncludePlayPageVolumeBarBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar sbVolume) {
    this.root = rootView;
    this.sbVolume = sbVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludePlayPageVolumeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static IncludePlayPageVolumeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_play_page_volume_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayPageVolumeBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sb_volume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-id error.
      return new IncludePlayPageVolumeBarBinding((LinearLayout) rootView, sbVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
