/*
 * Binds the views of the animation detail layout to typed final fields, so callers can use them
 * without their own lookups. Both inflate methods end in bind, and bind can also be called on a
 * root that is already inflated. bind resolves ten child views in a fixed order. It stops at the
 * first view it cannot find and throws with that view's resource name. A binding is built only
 * after every lookup succeeds, so each field is non-null for the life of the object.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.JustifyTextView;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ActivityAnimationDetailBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, the same object getRoot returns. bind gets it by casting
   * the root view it was given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout rlSubtitleContainer;

  @NonNull
  public final NestInRecyclerView rvSection;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final JustifyTextView tvSubTitle;

  @NonNull
  public final ConstraintLayout videoRl;

  @NonNull
  public final VideoPlayerView videoView;

  @NonNull
  public final BGABanner vipCartoonDetailBanner;

  @NonNull
  public final TextView ztvSectionName;

  @NonNull
  public final TextView ztvTitle;

  /**
   * Stores the views as given and checks none of them; the guarantee that each one exists comes
   * from bind, the only path shown that calls this constructor.
   */
  public ActivityAnimationDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout rlSubtitleContainer, @NonNull NestInRecyclerView rvSection,
      @NonNull TextView tvExpand, @NonNull TextView tvRecovery, @NonNull JustifyTextView tvSubTitle,
      @NonNull ConstraintLayout videoRl, @NonNull VideoPlayerView videoView,
      @NonNull BGABanner vipCartoonDetailBanner, @NonNull TextView ztvSectionName,
      @NonNull TextView ztvTitle) {
    this.rootLayout = rootLayout;
    this.rlSubtitleContainer = rlSubtitleContainer;
    this.rvSection = rvSection;
    this.tvExpand = tvExpand;
    this.tvRecovery = tvRecovery;
    this.tvSubTitle = tvSubTitle;
    this.videoRl = videoRl;
    this.videoView = videoView;
    this.vipCartoonDetailBanner = vipCartoonDetailBanner;
    this.ztvSectionName = ztvSectionName;
    this.ztvTitle = ztvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAnimationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached anywhere, and the layout params of its
    // XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because, with attach true, LayoutInflater returns the parent
    // instead of the inflated view, and bind would then search the wrong tree. Attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_animation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks straight to the throw after this block and skips the constructor,
    // so a partly filled binding is never returned. If several views are missing, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.rl_subtitle_container;
      // findChildViewById returns null when no view under the root has this id, and that null is
      // the case each check below handles.
      RelativeLayout rlSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_section;
      NestInRecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      JustifyTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.videoRl;
      ConstraintLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vip_cartoon_detail_banner;
      BGABanner vipCartoonDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipCartoonDetailBanner == null) {
        break missingId;
      }

      id = R.id.ztv_section_name;
      TextView ztvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (ztvSectionName == null) {
        break missingId;
      }

      id = R.id.ztv_title;
      TextView ztvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvTitle == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ActivityAnimationDetailBinding((ConstraintLayout) rootView, rlSubtitleContainer,
          rvSection, tvExpand, tvRecovery, tvSubTitle, videoRl, videoView, vipCartoonDetailBanner,
          ztvSectionName, ztvTitle);
    }
    // Only a break reaches this line, with id still holding the lookup that failed.
    // getResourceName turns the number into a readable name, so a missing tv_expand gives a
    // message ending in id/tv_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
