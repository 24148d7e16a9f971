/*
 * Holds typed references to the views of the activity_learn_small layout, so callers can reach
 * them without doing their own id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already-inflated view to bind. Both paths end in bind, which
 * finds fifteen child views by id and passes them, with the root, to the constructor. If any
 * lookup comes back empty, bind throws instead of returning a partly filled object, so every field
 * of a returned instance is set.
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
 * A view binding class for the layout file activity_learn_small.xml.
 */
public final class ActivityLearnSmallBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to FrameLayout in bind; getRoot returns this same object,
   * and that is the view a caller attaches or sets as content.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ZhXiTextView englishChildChinese;

  @NonNull
  public final SimpleDraweeView englishChildCover;

  @NonNull
  public final BDTextView englishChildTitle;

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

  /**
   * Found under the ll_content id but typed as ObservableScrollView, so code that treats it as a
   * LinearLayout will not compile.
   */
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
   * Stores each view as passed and does no lookup or check of its own, so a caller that skips bind
   * must supply views from one inflated tree.
   */
  public ActivityLearnSmallBinding(@NonNull FrameLayout root,
      @NonNull ZhXiTextView englishChildChinese, @NonNull SimpleDraweeView englishChildCover,
      @NonNull BDTextView englishChildTitle, @NonNull FrameLayout flContent,
      @NonNull ImageView ivAnim, @NonNull ImageView ivColoregg, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llChildMusicTeach, @NonNull ObservableScrollView llContent,
      @NonNull RelativeLayout llEnglishChildMusic, @NonNull LinearLayout llParentChild,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout llWordCard,
      @NonNull RelativeLayout rlAnim, @NonNull RelativeLayout rlTitle) {
    this.root = root;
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
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLearnSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false so that it returns the inflated root rather than
    // the parent, which bind needs. Parent is still passed so the root's layout params are built
    // from it.
    View root = inflater.inflate(R.layout.activity_learn_small, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnSmallBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Lookups run in the listed order, and the first null jumps out of this labeled block to the
    // error path below; reaching the return means all fifteen were found.
    missingId: {
      id = R.id.english_child_chinese;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is assigned to the declared type, so a view of another class under this id fails
      // with a ClassCastException.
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

      // Throws ClassCastException if rootView itself is not a FrameLayout, even when every child
      // was found.
      return new ActivityLearnSmallBinding((FrameLayout) rootView, englishChildChinese,
          englishChildCover, englishChildTitle, flContent, ivAnim, ivColoregg, ivTopBg,
          llChildMusicTeach, llContent, llEnglishChildMusic, llParentChild, llVideo, llWordCard,
          rlAnim, rlTitle);
    }
    // For example, if iv_anim is missing, the five lookups before it succeed, id is left at
    // R.id.iv_anim, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
