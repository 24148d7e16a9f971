/*
 * Binds the fragment_play_page_lrc layout, a LinearLayout root holding one LrcView. The inflate
 * overloads pass the inflated root to bind, which searches for lrc_view_full and throws with its
 * resource name if it is absent.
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
import com.cylebex.enlighten.play.lrcview.LrcView;

public final class FragmentPlayPageLrcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LrcView lrcViewFull;

  public FragmentPlayPageLrcBinding(@NonNull LinearLayout rootView,
      @NonNull LrcView lrcViewFull) {
    this.rootView = rootView;
    this.lrcViewFull = lrcViewFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayPageLrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayPageLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the root returned by bind is the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play_page_lrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayPageLrcBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so breaking out always means lrc_view_full is absent.
    missingId: {
      id = R.id.lrc_view_full;
      LrcView lrcViewFull = ViewBindings.findChildViewById(rootView, id);
      if (lrcViewFull == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new FragmentPlayPageLrcBinding((LinearLayout) rootView, lrcViewFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
