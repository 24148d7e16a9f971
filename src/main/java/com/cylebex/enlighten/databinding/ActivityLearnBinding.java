/*
 * Gives typed access to the views of the activity_learn layout, whose root is a FrameLayout. The
 * inflate overloads create the tree and pass the root to bind. bind looks up fifteen child views
 * by ID one after another and throws a NullPointerException naming the first one it cannot find.
 * Only when all are present does bind build the binding, whose final fields then point into that
 * one tree for its whole life.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.ObservableScrollView;

/**
 * Holds references only. Keeping an instance keeps the whole bound view tree reachable.
 */
public final class ActivityLearnBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZhXiTextView englishChildChinese;

  @NonNull
  public final SimpleDraweeView englishChildCover;

  @NonNull
  public final BDTextView englishChildTitle;

  /**
   * A FrameLayout child found by the ID fl_content, distinct from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivColoregg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llChildMusicTeach;

  @NonNull
  public final ObservableScrollView llContent;

  @NonNull
  public final RelativeLayout llEnglishChildMusic;

  @NonNull
  public final LinearLayout llParentChild;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWordCard;

  @NonNull
  public final RelativeLayout rlAnim;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Assigns each argument to the field of the same name without checks. Callers other than bind
   * must supply non-null views themselves to honour the annotations.
   */
  public ActivityLearnBinding(@NonNull FrameLayout rootView,
      @NonNull ZhXiTextView englishChildChinese, @NonNull SimpleDraweeView englishChildCover,
      @NonNull BDTextView englishChildTitle, @NonNull FrameLayout flContent,
      @NonNull ImageView ivAnim, @NonNull ImageView ivColoregg, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llChildMusicTeach, @NonNull ObservableScrollView llContent,
      @NonNull RelativeLayout llEnglishChildMusic, @NonNull LinearLayout llParentChild,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout llWordCard,
      @NonNull RelativeLayout rlAnim, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.englishChildChinese = englishChildChinese;
    this.englishChildCover = englishChildCover;
    this.englishChildTitle = englishChildTitle;
    this.flContent = flContent;
    this.ivAnim = ivAnim;
    this.ivColoregg = ivColoregg;
    this.ivTopBg = ivTopBg;
    this.llChildMusicTeach = llChildMusicTeach;
    this.llContent = llContent;
    this.llEnglishChildMusic = llEnglishChildMusic;
    this.llParentChild = llParentChild;
    this.llVideo = llVideo;
    this.llWordCard = llWordCard;
    this.rlAnim = rlAnim;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the root has no parent-specific layout params.
   */
  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here, so the attach below, when requested, happens exactly once
    // through addView.
    View root = inflater.inflate(R.layout.activity_learn, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnBinding bind(@NonNull View rootView) {
    // Shared between the lookups and the error path. It is set just before each lookup, so after a
    // break it holds the ID of the view that was missing.
    int id;
    // Lookups run top to bottom. For example, with ll_video and rl_anim both absent, the break
    // after ll_video fires first, and the remaining IDs are never searched.
    missingId: {
      id = R.id.english_child_chinese;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // ID, and each null check here relies on that.
      ZhXiTextView englishChildChinese = ViewBindings.findChildViewById(rootView, id);
      if (englishChildChinese == null) {
        break missingId;
      }

      id = R.id.english_child_cover;
      SimpleDraweeView englishChildCover = ViewBindings.findChildViewById(rootView, id);
      if (englishChildCover == null) {
        break missingId;
      }

      id = R.id.english_child_title;
      BDTextView englishChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishChildTitle == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_coloregg;
      ImageView ivColoregg = ViewBindings.findChildViewById(rootView, id);
      if (ivColoregg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_child_music_teach;
      LinearLayout llChildMusicTeach = ViewBindings.findChildViewById(rootView, id);
      if (llChildMusicTeach == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ObservableScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_english_child_music;
      RelativeLayout llEnglishChildMusic = ViewBindings.findChildViewById(rootView, id);
      if (llEnglishChildMusic == null) {
        break missingId;
      }

      id = R.id.ll_parent_child;
      LinearLayout llParentChild = ViewBindings.findChildViewById(rootView, id);
      if (llParentChild == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_word_card;
      LinearLayout llWordCard = ViewBindings.findChildViewById(rootView, id);
      if (llWordCard == null) {
        break missingId;
      }

      id = R.id.rl_anim;
      RelativeLayout rlAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The FrameLayout cast raises ClassCastException if bind is handed a root of another type.
      return new ActivityLearnBinding((FrameLayout) rootView, englishChildChinese,
          englishChildCover, englishChildTitle, flContent, ivAnim, ivColoregg, ivTopBg,
          llChildMusicTeach, llContent, llEnglishChildMusic, llParentChild, llVideo, llWordCard,
          rlAnim, rlTitle);
    }
    // Example message: "Missing required view with ID: com.cylebex.enlighten:id/rl_title". An ID
    // absent from the resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
