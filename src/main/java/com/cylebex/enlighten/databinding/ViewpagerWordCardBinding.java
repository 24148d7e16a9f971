/*
 * Binds the viewpager_word_card layout: a LinearLayout root holding a SimpleDraweeView, two custom
 * text views and a VideoPlayerView. Inflation and binding share one path: each inflate call hands
 * its root to bind, which looks the four children up by id in a fixed order and fails on the first
 * absent one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ViewpagerWordCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvCard;

  @NonNull
  public final BDTextView tvName;

  @NonNull
  public final ZhTextView tvZhName;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Only bind calls this after every child has been found, so none of the stored references is
   * null.
   */
  public ViewpagerWordCardBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvCard, @NonNull BDTextView tvName,
      @NonNull ZhTextView tvZhName, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.sdvCard = sdvCard;
    this.tvName = tvName;
    this.tvZhName = tvZhName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // afterwards and then bound like a detached view.
    View root = inflater.inflate(R.layout.viewpager_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerWordCardBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so that leaving the labeled block on a null result
    // still knows which child was absent.
    int id;
    missingId: {
      id = R.id.sdv_card;
      SimpleDraweeView sdvCard = ViewBindings.findChildViewById(rootView, id);
      if (sdvCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BDTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zh_name;
      ZhTextView tvZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhName == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the root must be a LinearLayout for
      // the cast to work.
      return new ViewpagerWordCardBinding((LinearLayout) rootView, sdvCard, tvName, tvZhName,
          videoView);
    }
    // The numeric id becomes its resource name, e.g. a missing video_view is reported as
    // package:id/video_view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
