/*
 * Binds the fragment_play_page_cover layout, a LinearLayout root holding one AlbumCoverView. Both
 * inflate overloads end in bind, which searches for that single child and throws with its resource
 * name when it is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.AlbumCoverView;

public final class FragmentPlayPageCoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlbumCoverView albumCoverView;

  public FragmentPlayPageCoverBinding(@NonNull LinearLayout rootView,
      @NonNull AlbumCoverView albumCoverView) {
    this.rootView = rootView;
    this.albumCoverView = albumCoverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayPageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayPageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_play_page_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayPageCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so the throw below can name the ID that was not found.
    missingId: {
      id = R.id.album_cover_view;
      AlbumCoverView albumCoverView = ViewBindings.findChildViewById(rootView, id);
      if (albumCoverView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentPlayPageCoverBinding((LinearLayout) rootView, albumCoverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
