/*
 * Holds typed references to the views of the activity_music_detail layout: linear and relative
 * containers, four SimpleDraweeView images and several text views of three different classes.
 * inflate builds the layout and passes its root to bind, and bind looks up twenty required views
 * by id in a fixed order, throwing for the first one that is absent. The root must be a
 * LinearLayout. It is stored twice, as rootView and as rlContent, so those two fields always refer
 * to the same object. All fields are final and set only in the constructor.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhMarqueeTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MarqueeTextView;

public final class ActivityMusicDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent1Container;

  @NonNull
  public final LinearLayout llContent2Container;

  @NonNull
  public final LinearLayout llContent3Container;

  @NonNull
  public final LinearLayout llMusic;

  /**
   * Not looked up by id. bind fills it with the root itself, so it is the same object returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVideoPlay1;

  @NonNull
  public final RelativeLayout rlVideoPlay2;

  @NonNull
  public final RelativeLayout rlVideoPlay3;

  @NonNull
  public final SimpleDraweeView sdvMusicCover;

  @NonNull
  public final SimpleDraweeView sdvVideoCover1;

  @NonNull
  public final SimpleDraweeView sdvVideoCover2;

  @NonNull
  public final SimpleDraweeView sdvVideoCover3;

  @NonNull
  public final MarqueeTextView tvMusicSubtitle;

  @NonNull
  public final MarqueeTextView tvMusicTitle;

  @NonNull
  public final ZhMarqueeTextView tvTitle;

  @NonNull
  public final ZhTextView tvType1;

  @NonNull
  public final ZhTextView tvType2;

  @NonNull
  public final ZhTextView tvType3;

  @NonNull
  public final ZhTextView ztvLabel1;

  @NonNull
  public final ZhTextView ztvLabel2;

  /**
   * Parameters follow the field order. bind passes the root both as rootView and as rlContent.
   */
  public ActivityMusicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent1Container, @NonNull LinearLayout llContent2Container,
      @NonNull LinearLayout llContent3Container, @NonNull LinearLayout llMusic,
      @NonNull LinearLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlVideoPlay1, @NonNull RelativeLayout rlVideoPlay2,
      @NonNull RelativeLayout rlVideoPlay3, @NonNull SimpleDraweeView sdvMusicCover,
      @NonNull SimpleDraweeView sdvVideoCover1, @NonNull SimpleDraweeView sdvVideoCover2,
      @NonNull SimpleDraweeView sdvVideoCover3, @NonNull MarqueeTextView tvMusicSubtitle,
      @NonNull MarqueeTextView tvMusicTitle, @NonNull ZhMarqueeTextView tvTitle,
      @NonNull ZhTextView tvType1, @NonNull ZhTextView tvType2, @NonNull ZhTextView tvType3,
      @NonNull ZhTextView ztvLabel1, @NonNull ZhTextView ztvLabel2) {
    this.rootView = rootView;
    this.llContent1Container = llContent1Container;
    this.llContent2Container = llContent2Container;
    this.llContent3Container = llContent3Container;
    this.llMusic = llMusic;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.rlVideoPlay1 = rlVideoPlay1;
    this.rlVideoPlay2 = rlVideoPlay2;
    this.rlVideoPlay3 = rlVideoPlay3;
    this.sdvMusicCover = sdvMusicCover;
    this.sdvVideoCover1 = sdvVideoCover1;
    this.sdvVideoCover2 = sdvVideoCover2;
    this.sdvVideoCover3 = sdvVideoCover3;
    this.tvMusicSubtitle = tvMusicSubtitle;
    this.tvMusicTitle = tvMusicTitle;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.ztvLabel1 = ztvLabel1;
    this.ztvLabel2 = ztvLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are dropped and the result is not attached to any
   * view.
   */
  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_music_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of the block leaves id naming the view that
    // failed. For example, if only rl_video_play_2 is missing, the six lookups before it succeed,
    // id holds R.id.rl_video_play_2, and the exception names that resource.
    missingId: {
      id = R.id.ll_content_1_container;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself, and returns null when no view carries the id. A view found with the id but of
      // another class fails with ClassCastException at this assignment instead of reaching the
      // missing-id path.
      LinearLayout llContent1Container = ViewBindings.findChildViewById(rootView, id);
      if (llContent1Container == null) {
        break missingId;
      }

      id = R.id.ll_content_2_container;
      LinearLayout llContent2Container = ViewBindings.findChildViewById(rootView, id);
      if (llContent2Container == null) {
        break missingId;
      }

      id = R.id.ll_content_3_container;
      LinearLayout llContent3Container = ViewBindings.findChildViewById(rootView, id);
      if (llContent3Container == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      // The root view itself serves as the content container.
      LinearLayout rlContent = (LinearLayout) rootView;

      // Before this lookup the root has already been cast for rlContent. A root that is not a
      // LinearLayout therefore throws ClassCastException right after the ll_music lookup, before
      // rl_title is checked.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_video_play_1;
      RelativeLayout rlVideoPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlay1 == null) {
        break missingId;
      }

      id = R.id.rl_video_play_2;
      RelativeLayout rlVideoPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlay2 == null) {
        break missingId;
      }

      id = R.id.rl_video_play_3;
      RelativeLayout rlVideoPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlay3 == null) {
        break missingId;
      }

      id = R.id.sdv_music_cover;
      SimpleDraweeView sdvMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvMusicCover == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover_1;
      SimpleDraweeView sdvVideoCover1 = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover1 == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover_2;
      SimpleDraweeView sdvVideoCover2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover2 == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover_3;
      SimpleDraweeView sdvVideoCover3 = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover3 == null) {
        break missingId;
      }

      // The two music text views are typed as MarqueeTextView from the app's own view package.
      // tvTitle below is a ZhMarqueeTextView instead, so each id must use the matching class in
      // the layout.
      id = R.id.tv_music_subtitle;
      MarqueeTextView tvMusicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      MarqueeTextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhMarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      ZhTextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      ZhTextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      ZhTextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.ztv_label_1;
      ZhTextView ztvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ztvLabel1 == null) {
        break missingId;
      }

      id = R.id.ztv_label_2;
      ZhTextView ztvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ztvLabel2 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is passed twice, as rootView and
      // as rlContent, matching the constructor's parameter order.
      return new ActivityMusicDetailBinding((LinearLayout) rootView, llContent1Container,
          llContent2Container, llContent3Container, llMusic, rlContent, rlTitle, rlVideoPlay1,
          rlVideoPlay2, rlVideoPlay3, sdvMusicCover, sdvVideoCover1, sdvVideoCover2, sdvVideoCover3,
          tvMusicSubtitle, tvMusicTitle, tvTitle, tvType1, tvType2, tvType3, ztvLabel1, ztvLabel2);
    }
    // Turns the numeric id into its full resource name, so the NullPointerException message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
