/*
 * Gives typed access to the activity_album_preview layout: a ConstraintLayout root with a title
 * bar, a next text view and a ViewPager2. The inflate overloads build the tree and pass it to
 * bind. bind checks rl_title, tv_next and viewpager_preview in that order and returns a binding
 * holding all three, or throws with the resource name of the first id it could not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.enlighten.R;

public final class ActivityAlbumPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewpagerPreview;

  public ActivityAlbumPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvNext,
      @NonNull ViewPager2 viewpagerPreview) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvNext = tvNext;
    this.viewpagerPreview = viewpagerPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error message.
    int id;
    // With rl_title and tv_next found but viewpager_preview absent, id holds
    // R.id.viewpager_preview at the break, and that name appears in the exception.
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewpager_preview;
      ViewPager2 viewpagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPreview == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every child check has passed.
      return new ActivityAlbumPreviewBinding((ConstraintLayout) rootView, rlTitle, tvNext,
          viewpagerPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
