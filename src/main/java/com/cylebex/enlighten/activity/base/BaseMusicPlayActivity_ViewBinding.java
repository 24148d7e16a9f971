/*
 * Connects BaseMusicPlayActivity's player screen layout to the activity. Each id is found under a
 * root view, cast to its field's type and stored on the activity, and each clickable control gets
 * a debouncing listener that calls the matching handler. Many controls come in pairs, such as a
 * plain and a white variant or an icon and its text label, and both members of a pair call the
 * same handler. The binding keeps its own reference to every clickable view so that unbind can
 * detach the listeners after clearing the activity's fields. Construction must run on the UI
 * thread once the layout exists, and unbind may be called only once.
 */
package com.cylebex.enlighten.activity.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.PopupWindowSeekBar;

public class BaseMusicPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind. A null value marks the binding as
   * already cleared.
   */
  public BaseMusicPlayActivity target;

  /**
   * This View field and the ones after it each hold one clickable control for unbind. Most of them
   * point to a view the activity also stores, but these copies survive after the activity's fields
   * are cleared.
   */
  public View backView;

  public View modeView;

  public View playView;

  public View playWhiteView;

  public View nextView;

  public View nextWhiteView;

  public View prevView;

  public View prevWhiteView;

  public View listView;

  public View listWhiteView;

  public View backForwardView;

  public View clockView;

  public View clockWhiteView;

  public View musicPageView;

  public View musicPageTextView;

  public View pitchView;

  public View pitchTextView;

  public View speedView;

  public View speedTextView;

  public View fastForwardView;

  public View showLrcView;

  public View lockView;

  public View activateView;

  @UiThread
  public BaseMusicPlayActivity_ViewBinding(BaseMusicPlayActivity target) {
    // The decor view is the lookup root, so every bound id must be present in the activity's
    // inflated layout before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMusicPlayActivity_ViewBinding(final BaseMusicPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description, when the id is absent under
    // source or the view is not the requested class. A missing or mistyped id therefore stops
    // construction at that point.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ConstraintLayout.class);
    target.ivPlayingBg = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'ivPlayingBg'", ImageView.class);
    // Clickable views use findRequiredView then castView, so a single lookup feeds both the
    // activity field and the listener. The description names the field and the method so a failure
    // message identifies both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", IconFontTextView.class);
    backView = view;
    // Each debouncing listener drops a rapid repeat tap that arrives before the debounce resets,
    // so the handler is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvEnTitle = Utils.findRequiredViewAsType(source, R.id.tv_en_title, "field 'tvEnTitle'", TextView.class);
    target.tvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'tvZhName'", TextView.class);
    target.tvZhTitle = Utils.findRequiredViewAsType(source, R.id.tv_zh_title, "field 'tvZhTitle'", ZhTextView.class);
    target.vpPlay = Utils.findRequiredViewAsType(source, R.id.vp_play_page, "field 'vpPlay'", ViewPager.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", PopupWindowSeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'switchPlayMode'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", IconFontTextView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // switchPlayMode receives the tapped view, unlike back(), so the handler can inspect which
        // view raised the click.
        target.switchPlayMode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'playPause'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", IconFontTextView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPause(v);
      }
    });
    // ivPlayWhite shares playPause with ivPlay. The view argument is the only thing that tells the
    // handler which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.iv_play_white, "field 'ivPlayWhite' and method 'playPause'");
    target.ivPlayWhite = Utils.castView(view, R.id.iv_play_white, "field 'ivPlayWhite'", IconFontTextView.class);
    playWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPause(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'playNext'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", IconFontTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playNext(v);
      }
    });
    // The next and previous controls follow the same pattern: the plain and white variants both
    // call one handler and pass the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_next_white, "field 'ivNextWhite' and method 'playNext'");
    target.ivNextWhite = Utils.castView(view, R.id.iv_next_white, "field 'ivNextWhite'", IconFontTextView.class);
    nextWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'playPrev'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", IconFontTextView.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPrev(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev_white, "field 'ivPrevWhite' and method 'playPrev'");
    target.ivPrevWhite = Utils.castView(view, R.id.iv_prev_white, "field 'ivPrevWhite'", IconFontTextView.class);
    prevWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPrev(v);
      }
    });
    // musicList takes no argument, so the handler cannot tell whether ivList or ivListWhite was
    // tapped.
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'musicList'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", IconFontTextView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.musicList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_white, "field 'ivListWhite' and method 'musicList'");
    target.ivListWhite = Utils.castView(view, R.id.iv_list_white, "field 'ivListWhite'", IconFontTextView.class);
    listWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.musicList();
      }
    });
    // tvList and ivFavorite are only stored on the activity. No click on them is routed through
    // this binding.
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", IconFontTextView.class);
    // backForward, like fastForward further down, is passed the tapped view.
    view = Utils.findRequiredView(source, R.id.back_forward_15, "field 'ivBackForward' and method 'backForward'");
    target.ivBackForward = Utils.castView(view, R.id.back_forward_15, "field 'ivBackForward'", IconFontTextView.class);
    backForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backForward(v);
      }
    });
    // clock takes no argument and is called from both ivClock and ivClockWhite, so both behave
    // identically. Their text views, tvClock and tvClockWhite, are bound later with no listener.
    view = Utils.findRequiredView(source, R.id.clock, "field 'ivClock' and method 'clock'");
    target.ivClock = Utils.castView(view, R.id.clock, "field 'ivClock'", IconFontTextView.class);
    clockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clock();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clock_white, "field 'ivClockWhite' and method 'clock'");
    target.ivClockWhite = Utils.castView(view, R.id.iv_clock_white, "field 'ivClockWhite'", IconFontTextView.class);
    clockWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clock();
      }
    });
    // The container is bound for display only. Clicks go through the icon and text views bound
    // next, which both call toMusicPage.
    target.musicPageContainer = Utils.findRequiredViewAsType(source, R.id.music_page_container, "field 'musicPageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.music_page, "field 'ivMusicPage' and method 'toMusicPage'");
    target.ivMusicPage = Utils.castView(view, R.id.music_page, "field 'ivMusicPage'", IconFontTextView.class);
    musicPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMusicPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.music_page_text, "field 'ivMusicPageText' and method 'toMusicPage'");
    target.ivMusicPageText = Utils.castView(view, R.id.music_page_text, "field 'ivMusicPageText'", TextView.class);
    musicPageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMusicPage();
      }
    });
    // Pitch uses the same container, icon and text layout as the music page. ivPitch is cast to a
    // plain ImageView while tvPitch is a TextView, and both call adjustPitch.
    target.mPitchContainer = Utils.findRequiredViewAsType(source, R.id.pitch_container, "field 'mPitchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pitch, "field 'ivPitch' and method 'adjustPitch'");
    target.ivPitch = Utils.castView(view, R.id.pitch, "field 'ivPitch'", ImageView.class);
    pitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adjustPitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.pitch_text, "field 'tvPitch' and method 'adjustPitch'");
    target.tvPitch = Utils.castView(view, R.id.pitch_text, "field 'tvPitch'", TextView.class);
    pitchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adjustPitch();
      }
    });
    target.speedContainer = Utils.findRequiredViewAsType(source, R.id.speed_container, "field 'speedContainer'", LinearLayout.class);
    // The field and the handler are both named speed. speedText, bound just after, calls the same
    // speed() handler.
    view = Utils.findRequiredView(source, R.id.speed, "field 'speed' and method 'speed'");
    target.speed = Utils.castView(view, R.id.speed, "field 'speed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speed();
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_text, "field 'speedText' and method 'speed'");
    target.speedText = Utils.castView(view, R.id.speed_text, "field 'speedText'", TextView.class);
    speedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speed();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_forward_15, "field 'ivFastForward' and method 'fastForward'");
    target.ivFastForward = Utils.castView(view, R.id.fast_forward_15, "field 'ivFastForward'", IconFontTextView.class);
    fastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fastForward(v);
      }
    });
    // Tapping mShowLrc calls onShowLrc with no argument.
    view = Utils.findRequiredView(source, R.id.vp_show_lrc, "field 'mShowLrc' and method 'onShowLrc'");
    target.mShowLrc = Utils.castView(view, R.id.vp_show_lrc, "field 'mShowLrc'", TextView.class);
    showLrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowLrc();
      }
    });
    // From here on, views are stored for display only, except the two ConstraintLayouts bound with
    // listeners below.
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.clock_text, "field 'tvClock'", TextView.class);
    target.tvClockWhite = Utils.findRequiredViewAsType(source, R.id.clock_text_white, "field 'tvClockWhite'", TextView.class);
    target.rlMusicWithPageContainer = Utils.findRequiredViewAsType(source, R.id.rl_music_with_page_container, "field 'rlMusicWithPageContainer'", RelativeLayout.class);
    target.sdvMusicWithPage = Utils.findRequiredViewAsType(source, R.id.sdv_music_with_page, "field 'sdvMusicWithPage'", SimpleDraweeView.class);
    target.rlReadingPageContainer = Utils.findRequiredViewAsType(source, R.id.rl_reading_container, "field 'rlReadingPageContainer'", RelativeLayout.class);
    target.sdvReadingPage = Utils.findRequiredViewAsType(source, R.id.sdv_reading_page, "field 'sdvReadingPage'", SimpleDraweeView.class);
    target.flMusicVPContainer = Utils.findRequiredViewAsType(source, R.id.fl_music_vp_container, "field 'flMusicVPContainer'", FrameLayout.class);
    target.sdvLoading = Utils.findRequiredViewAsType(source, R.id.sdv_loading, "field 'sdvLoading'", SimpleDraweeView.class);
    target.sdvLoadingWhite = Utils.findRequiredViewAsType(source, R.id.sdv_loading_white, "field 'sdvLoadingWhite'", SimpleDraweeView.class);
    // ivPlayContainer is cast to IconFontTextView but gets no listener here.
    target.ivPlayContainer = Utils.findRequiredViewAsType(source, R.id.iv_play_container, "field 'ivPlayContainer'", IconFontTextView.class);
    target.rlBookViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_book_view, "field 'rlBookViewLayout'", RelativeLayout.class);
    target.ivBookShadow = Utils.findRequiredViewAsType(source, R.id.iv_book_shadow, "field 'ivBookShadow'", ImageView.class);
    target.sdvBook = Utils.findRequiredViewAsType(source, R.id.sdv_book, "field 'sdvBook'", SimpleDraweeView.class);
    target.ivBookHighlight = Utils.findRequiredViewAsType(source, R.id.iv_book_highlight, "field 'ivBookHighlight'", ImageView.class);
    // The ConstraintLayout itself is the click target. A tap inside it that no child consumes
    // reaches toShowLockDialog.
    view = Utils.findRequiredView(source, R.id.cl_lock, "field 'clLock' and method 'toShowLockDialog'");
    target.clLock = Utils.castView(view, R.id.cl_lock, "field 'clLock'", ConstraintLayout.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowLockDialog();
      }
    });
    target.tvLockHint = Utils.findRequiredViewAsType(source, R.id.tv_lock_hint, "field 'tvLockHint'", TextView.class);
    target.tvLockArrow = Utils.findRequiredViewAsType(source, R.id.tv_lock_arrow, "field 'tvLockArrow'", TextView.class);
    // clActivate works the same way as clLock, with toShowActivateDialog as its handler.
    view = Utils.findRequiredView(source, R.id.cl_activate, "field 'clActivate' and method 'toShowActivateDialog'");
    target.clActivate = Utils.castView(view, R.id.cl_activate, "field 'clActivate'", ConstraintLayout.class);
    activateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowActivateDialog();
      }
    });
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.clWhiteController = Utils.findRequiredViewAsType(source, R.id.cl_white_noisy_control, "field 'clWhiteController'", ConstraintLayout.class);
    // Nothing here rolls back a failure. If a lookup throws partway, the fields assigned before it
    // stay set and their listeners stay attached.
    target.llBottomController = Utils.findRequiredViewAsType(source, R.id.ll_bottom_control, "field 'llBottomController'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMusicPlayActivity target = this.target;
    // this.target is nulled before any clearing, so a repeated unbind fails here rather than
    // acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound activity field lets the views be released. Activity code that reads
    // these fields after unbind sees null.
    target.llContent = null;
    target.ivPlayingBg = null;
    target.ivBack = null;
    target.tvEnTitle = null;
    target.tvZhName = null;
    target.tvZhTitle = null;
    target.vpPlay = null;
    target.sbProgress = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.ivMode = null;
    target.ivPlay = null;
    target.ivPlayWhite = null;
    target.ivNext = null;
    target.ivNextWhite = null;
    target.ivPrev = null;
    target.ivPrevWhite = null;
    target.ivList = null;
    target.ivListWhite = null;
    target.tvList = null;
    target.ivFavorite = null;
    target.ivBackForward = null;
    target.ivClock = null;
    target.ivClockWhite = null;
    target.musicPageContainer = null;
    target.ivMusicPage = null;
    target.ivMusicPageText = null;
    target.mPitchContainer = null;
    target.ivPitch = null;
    target.tvPitch = null;
    target.speedContainer = null;
    target.speed = null;
    target.speedText = null;
    target.ivFastForward = null;
    target.mShowLrc = null;
    target.tvClock = null;
    target.tvClockWhite = null;
    target.rlMusicWithPageContainer = null;
    target.sdvMusicWithPage = null;
    target.rlReadingPageContainer = null;
    target.sdvReadingPage = null;
    target.flMusicVPContainer = null;
    target.sdvLoading = null;
    target.sdvLoadingWhite = null;
    target.ivPlayContainer = null;
    target.rlBookViewLayout = null;
    target.ivBookShadow = null;
    target.sdvBook = null;
    target.ivBookHighlight = null;
    target.clLock = null;
    target.tvLockHint = null;
    target.tvLockArrow = null;
    target.clActivate = null;
    target.tvActive = null;
    target.clWhiteController = null;
    target.llBottomController = null;

    // Each listener captures target, so detaching them drops the views' references to the
    // activity. This must use the binding's fields because the activity's copies were nulled just
    // above.
    backView.setOnClickListener(null);
    backView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    playView.setOnClickListener(null);
    playView = null;
    playWhiteView.setOnClickListener(null);
    playWhiteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    nextWhiteView.setOnClickListener(null);
    nextWhiteView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    prevWhiteView.setOnClickListener(null);
    prevWhiteView = null;
    listView.setOnClickListener(null);
    listView = null;
    listWhiteView.setOnClickListener(null);
    listWhiteView = null;
    backForwardView.setOnClickListener(null);
    backForwardView = null;
    clockView.setOnClickListener(null);
    clockView = null;
    clockWhiteView.setOnClickListener(null);
    clockWhiteView = null;
    musicPageView.setOnClickListener(null);
    musicPageView = null;
    musicPageTextView.setOnClickListener(null);
    musicPageTextView = null;
    pitchView.setOnClickListener(null);
    pitchView = null;
    pitchTextView.setOnClickListener(null);
    pitchTextView = null;
    // Paired views each received their own listener instance, so each one is detached separately.
    speedView.setOnClickListener(null);
    speedView = null;
    speedTextView.setOnClickListener(null);
    speedTextView = null;
    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
    showLrcView.setOnClickListener(null);
    showLrcView = null;
    lockView.setOnClickListener(null);
    lockView = null;
    activateView.setOnClickListener(null);
    // Afterwards the binding holds no views and no target. A new binding is needed to bind the
    // activity again.
    activateView = null;
  }
}
