/*
 * Binds the views of the activity_music_play layout to typed, final fields, so callers can use
 * them without repeated lookups. Control enters through inflate, which attaches the layout to a
 * given parent and then passes that parent to bind, or through bind called directly on a view that
 * already holds the layout. bind looks up every required id in a fixed order. It stops at the
 * first id that is absent and throws with that id's resource name, and it builds the binding only
 * when every lookup succeeds. The constructor only stores its arguments, and getRoot returns the
 * view that bind was given.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.NoAnimationViewPager;
import com.cylebex.enlighten.view.PopupWindowSeekBar;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. An instance
 * holds nothing but view references, and none of them can change after construction because every
 * field is final.
 */
public final class ActivityMusicPlayBinding implements ViewBinding {
  /**
   * The view that bind searched, which is not necessarily the top element of the layout: when the
   * binding comes from inflate, this is the caller's parent container, and it may hold other
   * children besides this layout's views.
   */
  @NonNull
  public final View rootView;

  /**
   * Fields follow the alphabetical order of their ids, the same order used by the constructor
   * parameters, the constructor call at the end of bind, and the lookups. Many neighbours share a
   * type, so swapping two arguments would still compile; keep all four lists in step when adding
   * or removing a view.
   */
  @NonNull
  public final IconFontTextView backForward15;

  @NonNull
  public final ConstraintLayout clActivate;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clWhiteNoisyControl;

  @NonNull
  public final IconFontTextView clock;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final TextView clockTextWhite;

  @NonNull
  public final IconFontTextView fastForward15;

  @NonNull
  public final FrameLayout flMusicVpContainer;

  @NonNull
  public final IconFontTextView itvActivateArrow;

  @NonNull
  public final IconFontTextView itvLockArrow;

  /**
   * Declared as IconFontTextView despite the iv prefix, like most iv fields here. The declared
   * class, not the prefix, decides which methods a caller can use.
   */
  @NonNull
  public final IconFontTextView ivClockWhite;

  @NonNull
  public final IconFontTextView ivFavorite;

  @NonNull
  public final IconFontTextView ivList;

  @NonNull
  public final IconFontTextView ivListWhite;

  @NonNull
  public final IconFontTextView ivMode;

  @NonNull
  public final IconFontTextView ivNext;

  @NonNull
  public final IconFontTextView ivNextWhite;

  @NonNull
  public final IconFontTextView ivPlay;

  @NonNull
  public final IconFontTextView ivPlayContainer;

  @NonNull
  public final IconFontTextView ivPlayContainerWhite;

  /**
   * Typed ImageView, unlike most of the iv-prefixed fields. The assignment in bind casts the found
   * view to this type, so the layout element must be an ImageView or a subclass of it, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView ivPlayPageBg;

  @NonNull
  public final IconFontTextView ivPlayWhite;

  @NonNull
  public final IconFontTextView ivPrev;

  @NonNull
  public final IconFontTextView ivPrevWhite;

  @NonNull
  public final LinearLayout llBottomControl;

  /**
   * A ConstraintLayout despite the ll prefix, so LinearLayout-specific calls such as
   * setOrientation are not available on it.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final IconFontTextView musicPage;

  @NonNull
  public final LinearLayout musicPageContainer;

  @NonNull
  public final TextView musicPageText;

  @NonNull
  public final ImageView pitch;

  @NonNull
  public final LinearLayout pitchContainer;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final RelativeLayout rlMusicWithPageContainer;

  @NonNull
  public final RelativeLayout rlReadingContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A custom seek bar type: the view in the layout with this id must be this class or a subclass,
   * or the cast in bind throws.
   */
  @NonNull
  public final PopupWindowSeekBar sbProgress;

  @NonNull
  public final SimpleDraweeView sdvLoading;

  @NonNull
  public final SimpleDraweeView sdvLoadingWhite;

  @NonNull
  public final SimpleDraweeView sdvMusicWithPage;

  @NonNull
  public final SimpleDraweeView sdvReadingPage;

  @NonNull
  public final TextView speed;

  @NonNull
  public final LinearLayout speedContainer;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final BDTextView tvEnTitle;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvLockArrow;

  @NonNull
  public final TextView tvLockHint;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvZhName;

  @NonNull
  public final ZhTextView tvZhTitle;

  /**
   * Also a custom type. Like every other field, it is resolved once in bind and never looked up
   * again, so replacing the view at runtime would leave this reference pointing at the old one.
   */
  @NonNull
  public final NoAnimationViewPager vpPlayPage;

  /**
   * Declared as a plain TextView despite the vp prefix, so it offers no pager methods.
   */
  @NonNull
  public final TextView vpShowLrc;

  public ActivityMusicPlayBinding(@NonNull View rootView, @NonNull IconFontTextView backForward15,
      @NonNull ConstraintLayout clActivate, @NonNull ConstraintLayout clLock,
      @NonNull ConstraintLayout clWhiteNoisyControl, @NonNull IconFontTextView clock,
      @NonNull TextView clockText, @NonNull TextView clockTextWhite,
      @NonNull IconFontTextView fastForward15, @NonNull FrameLayout flMusicVpContainer,
      @NonNull IconFontTextView itvActivateArrow, @NonNull IconFontTextView itvLockArrow,
      @NonNull IconFontTextView ivClockWhite, @NonNull IconFontTextView ivFavorite,
      @NonNull IconFontTextView ivList, @NonNull IconFontTextView ivListWhite,
      @NonNull IconFontTextView ivMode, @NonNull IconFontTextView ivNext,
      @NonNull IconFontTextView ivNextWhite, @NonNull IconFontTextView ivPlay,
      @NonNull IconFontTextView ivPlayContainer, @NonNull IconFontTextView ivPlayContainerWhite,
      @NonNull ImageView ivPlayPageBg, @NonNull IconFontTextView ivPlayWhite,
      @NonNull IconFontTextView ivPrev, @NonNull IconFontTextView ivPrevWhite,
      @NonNull LinearLayout llBottomControl, @NonNull ConstraintLayout llContent,
      @NonNull IconFontTextView musicPage, @NonNull LinearLayout musicPageContainer,
      @NonNull TextView musicPageText, @NonNull ImageView pitch,
      @NonNull LinearLayout pitchContainer, @NonNull TextView pitchText,
      @NonNull RelativeLayout rlMusicWithPageContainer, @NonNull RelativeLayout rlReadingContainer,
      @NonNull RelativeLayout rlTitle, @NonNull PopupWindowSeekBar sbProgress,
      @NonNull SimpleDraweeView sdvLoading, @NonNull SimpleDraweeView sdvLoadingWhite,
      @NonNull SimpleDraweeView sdvMusicWithPage, @NonNull SimpleDraweeView sdvReadingPage,
      @NonNull TextView speed, @NonNull LinearLayout speedContainer, @NonNull TextView speedText,
      @NonNull TextView tvActive, @NonNull TextView tvCurrentTime, @NonNull BDTextView tvEnTitle,
      @NonNull TextView tvList, @NonNull TextView tvLockArrow, @NonNull TextView tvLockHint,
      @NonNull TextView tvTotalTime, @NonNull TextView tvZhName, @NonNull ZhTextView tvZhTitle,
      @NonNull NoAnimationViewPager vpPlayPage, @NonNull TextView vpShowLrc) {
    // The order of these assignments has no effect; each one copies a reference into its matching
    // final field.
    this.rootView = rootView;
    this.backForward15 = backForward15;
    this.clActivate = clActivate;
    this.clLock = clLock;
    this.clWhiteNoisyControl = clWhiteNoisyControl;
    this.clock = clock;
    this.clockText = clockText;
    this.clockTextWhite = clockTextWhite;
    this.fastForward15 = fastForward15;
    this.flMusicVpContainer = flMusicVpContainer;
    this.itvActivateArrow = itvActivateArrow;
    this.itvLockArrow = itvLockArrow;
    this.ivClockWhite = ivClockWhite;
    this.ivFavorite = ivFavorite;
    this.ivList = ivList;
    this.ivListWhite = ivListWhite;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivNextWhite = ivNextWhite;
    this.ivPlay = ivPlay;
    this.ivPlayContainer = ivPlayContainer;
    this.ivPlayContainerWhite = ivPlayContainerWhite;
    this.ivPlayPageBg = ivPlayPageBg;
    this.ivPlayWhite = ivPlayWhite;
    this.ivPrev = ivPrev;
    this.ivPrevWhite = ivPrevWhite;
    this.llBottomControl = llBottomControl;
    this.llContent = llContent;
    this.musicPage = musicPage;
    this.musicPageContainer = musicPageContainer;
    this.musicPageText = musicPageText;
    this.pitch = pitch;
    this.pitchContainer = pitchContainer;
    this.pitchText = pitchText;
    this.rlMusicWithPageContainer = rlMusicWithPageContainer;
    this.rlReadingContainer = rlReadingContainer;
    this.rlTitle = rlTitle;
    this.sbProgress = sbProgress;
    this.sdvLoading = sdvLoading;
    this.sdvLoadingWhite = sdvLoadingWhite;
    this.sdvMusicWithPage = sdvMusicWithPage;
    this.sdvReadingPage = sdvReadingPage;
    this.speed = speed;
    this.speedContainer = speedContainer;
    this.speedText = speedText;
    this.tvActive = tvActive;
    this.tvCurrentTime = tvCurrentTime;
    this.tvEnTitle = tvEnTitle;
    this.tvList = tvList;
    this.tvLockArrow = tvLockArrow;
    this.tvLockHint = tvLockHint;
    this.tvTotalTime = tvTotalTime;
    this.tvZhName = tvZhName;
    this.tvZhTitle = tvZhTitle;
    this.vpPlayPage = vpPlayPage;
    this.vpShowLrc = vpShowLrc;
  }

  /**
   * Part of the ViewBinding contract that lets callers obtain the root without knowing the
   * concrete binding class.
   */
  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object every time. After inflate it is the caller's parent, not a newly
    // created view, so passing it to setContentView or addView adds the whole parent.
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null parent fail at once
    // with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent as its children. Its return
    // value is ignored because the lookups run on parent itself.
    inflater.inflate(R.layout.activity_music_play, parent);
    // bind searches every child of parent in index order, and the inflated views are appended
    // after any children parent already had. An existing child carrying one of these ids is
    // therefore found first and gets bound instead of the new view.
    return bind(parent);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is declared outside the labeled block so that, after
    // a break, it still names the id that failed and can be used in the message below.
    int id;
    // A break from this block skips the constructor call and continues to the throw. A successful
    // run returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.back_forward_15;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it calls
      // findViewById on each direct child in turn, so rootView's own id is never matched. The
      // generic result is cast on assignment, so a view with the right id but the wrong class
      // throws ClassCastException here rather than being reported as missing.
      IconFontTextView backForward15 = ViewBindings.findChildViewById(rootView, id);
      if (backForward15 == null) {
        // Leaves at the first missing view. Later ids are never checked, so only one missing id is
        // reported even when several are absent.
        break missingId;
      }

      // Each lookup sets id before searching, keeping the error message accurate. A new lookup
      // added without that assignment would report the previous view's id.
      id = R.id.cl_activate;
      ConstraintLayout clActivate = ViewBindings.findChildViewById(rootView, id);
      if (clActivate == null) {
        break missingId;
      }

      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.cl_white_noisy_control;
      ConstraintLayout clWhiteNoisyControl = ViewBindings.findChildViewById(rootView, id);
      if (clWhiteNoisyControl == null) {
        break missingId;
      }

      id = R.id.clock;
      IconFontTextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.clock_text_white;
      TextView clockTextWhite = ViewBindings.findChildViewById(rootView, id);
      if (clockTextWhite == null) {
        break missingId;
      }

      id = R.id.fast_forward_15;
      IconFontTextView fastForward15 = ViewBindings.findChildViewById(rootView, id);
      if (fastForward15 == null) {
        break missingId;
      }

      id = R.id.fl_music_vp_container;
      FrameLayout flMusicVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMusicVpContainer == null) {
        break missingId;
      }

      id = R.id.itv_activate_arrow;
      IconFontTextView itvActivateArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvActivateArrow == null) {
        break missingId;
      }

      id = R.id.itv_lock_arrow;
      IconFontTextView itvLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvLockArrow == null) {
        break missingId;
      }

      id = R.id.iv_clock_white;
      IconFontTextView ivClockWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivClockWhite == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      IconFontTextView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_list;
      IconFontTextView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_list_white;
      IconFontTextView ivListWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivListWhite == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      IconFontTextView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      IconFontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next_white;
      IconFontTextView ivNextWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivNextWhite == null) {
        break missingId;
      }

      id = R.id.iv_play;
      IconFontTextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_container;
      IconFontTextView ivPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayContainer == null) {
        break missingId;
      }

      id = R.id.iv_play_container_white;
      IconFontTextView ivPlayContainerWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayContainerWhite == null) {
        break missingId;
      }

      id = R.id.iv_play_page_bg;
      ImageView ivPlayPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPageBg == null) {
        break missingId;
      }

      id = R.id.iv_play_white;
      IconFontTextView ivPlayWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWhite == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      IconFontTextView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_prev_white;
      IconFontTextView ivPrevWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevWhite == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      // As with the field, this element must be a ConstraintLayout or a subclass of it. A
      // LinearLayout in the layout file would compile here but throw ClassCastException at this
      // assignment.
      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.music_page;
      IconFontTextView musicPage = ViewBindings.findChildViewById(rootView, id);
      if (musicPage == null) {
        break missingId;
      }

      id = R.id.music_page_container;
      LinearLayout musicPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPageContainer == null) {
        break missingId;
      }

      id = R.id.music_page_text;
      TextView musicPageText = ViewBindings.findChildViewById(rootView, id);
      if (musicPageText == null) {
        break missingId;
      }

      id = R.id.pitch;
      ImageView pitch = ViewBindings.findChildViewById(rootView, id);
      if (pitch == null) {
        break missingId;
      }

      id = R.id.pitch_container;
      LinearLayout pitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (pitchContainer == null) {
        break missingId;
      }

      id = R.id.pitch_text;
      TextView pitchText = ViewBindings.findChildViewById(rootView, id);
      if (pitchText == null) {
        break missingId;
      }

      id = R.id.rl_music_with_page_container;
      RelativeLayout rlMusicWithPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicWithPageContainer == null) {
        break missingId;
      }

      id = R.id.rl_reading_container;
      RelativeLayout rlReadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlReadingContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      PopupWindowSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sdv_loading;
      SimpleDraweeView sdvLoading = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoading == null) {
        break missingId;
      }

      id = R.id.sdv_loading_white;
      SimpleDraweeView sdvLoadingWhite = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoadingWhite == null) {
        break missingId;
      }

      id = R.id.sdv_music_with_page;
      SimpleDraweeView sdvMusicWithPage = ViewBindings.findChildViewById(rootView, id);
      if (sdvMusicWithPage == null) {
        break missingId;
      }

      id = R.id.sdv_reading_page;
      SimpleDraweeView sdvReadingPage = ViewBindings.findChildViewById(rootView, id);
      if (sdvReadingPage == null) {
        break missingId;
      }

      // A plain TextView, while the pitch looked up just before it is an ImageView, so code
      // updating these controls together must treat the two differently.
      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_container;
      LinearLayout speedContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedContainer == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_en_title;
      BDTextView tvEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnTitle == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_lock_arrow;
      TextView tvLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvLockArrow == null) {
        break missingId;
      }

      id = R.id.tv_lock_hint;
      TextView tvLockHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockHint == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_zh_name;
      TextView tvZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhName == null) {
        break missingId;
      }

      id = R.id.tv_zh_title;
      ZhTextView tvZhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhTitle == null) {
        break missingId;
      }

      // If two views under rootView share an id, the one inside the earliest child wins. Within
      // that child, findViewById decides which match is returned.
      id = R.id.vp_play_page;
      NoAnimationViewPager vpPlayPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPlayPage == null) {
        break missingId;
      }

      // The last required view. Reaching the constructor call below means every lookup above
      // returned a non-null view of the declared type.
      id = R.id.vp_show_lrc;
      TextView vpShowLrc = ViewBindings.findChildViewById(rootView, id);
      if (vpShowLrc == null) {
        break missingId;
      }

      // Arguments are passed in field order. This is the only place in bind that creates a
      // binding, so every binding returned by bind has all its fields non-null.
      return new ActivityMusicPlayBinding(rootView, backForward15, clActivate, clLock,
          clWhiteNoisyControl, clock, clockText, clockTextWhite, fastForward15, flMusicVpContainer,
          itvActivateArrow, itvLockArrow, ivClockWhite, ivFavorite, ivList, ivListWhite, ivMode,
          ivNext, ivNextWhite, ivPlay, ivPlayContainer, ivPlayContainerWhite, ivPlayPageBg,
          ivPlayWhite, ivPrev, ivPrevWhite, llBottomControl, llContent, musicPage,
          musicPageContainer, musicPageText, pitch, pitchContainer, pitchText,
          rlMusicWithPageContainer, rlReadingContainer, rlTitle, sbProgress, sdvLoading,
          sdvLoadingWhite, sdvMusicWithPage, sdvReadingPage, speed, speedContainer, speedText,
          tvActive, tvCurrentTime, tvEnTitle, tvList, tvLockArrow, tvLockHint, tvTotalTime,
          tvZhName, tvZhTitle, vpPlayPage, vpShowLrc);
    }
    // Reached only through a break. The name has the form package:type/entry, for example
    // package:id/cl_lock when the cl_lock lookup failed, which points at the exact view to restore
    // in the layout. The local variable shares its name with the label, which Java allows because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle it. A
    // message would read Missing required view with ID: package:id/cl_lock. Code that catches
    // other runtime exception types, such as IllegalStateException, will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
