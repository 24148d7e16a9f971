/*
 * Looks up the views of a HorizontalMusicPlayActivity and stores them in its fields. It wires six
 * of them (back, play mode, previous, play/pause, next, list) to click handlers on the activity.
 * Each clickable view is also kept in a field of this binder so unbind can detach its listener.
 * The one-argument constructor searches the window's decor view. unbind clears every field and
 * listener and can run only once.
 */
package com.cylebex.enlighten.activity.courses.core.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.play.lrcview.LrcView;
import com.cylebex.enlighten.view.AlbumCoverViewHor;
import com.cylebex.enlighten.view.PopupWindowSeekBar;

public final class HorizontalMusicPlayActivity_ViewBinding implements Unbinder {
  public HorizontalMusicPlayActivity target;

  /**
   * The views below carry click listeners and are held here only so unbind can remove those
   * listeners. The activity's own fields are nulled separately.
   */
  public View iftBackView;

  public View ivModeView;

  public View ivPreView;

  public View ivPlayView;

  public View ivNextView;

  public View ivListView;

  @UiThread
  public HorizontalMusicPlayActivity_ViewBinding(HorizontalMusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalMusicPlayActivity_ViewBinding(final HorizontalMusicPlayActivity target,
      View source) {
    this.target = target;

    // view holds the last required view found, so each castView call can both type-check it and
    // keep it for unbind.
    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // IconFontTextView. The description text appears in those error messages.
    target.iftBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ift_back, "field 'iftBack' and method 'back'"), R.id.ift_back, "field 'iftBack'", IconFontTextView.class);
    iftBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.albumCoverView = Utils.findRequiredViewAsType(source, R.id.album_cover_view, "field 'albumCoverView'", AlbumCoverViewHor.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMode = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'switchPlayMode'"), R.id.iv_mode, "field 'ivMode'", IconFontTextView.class);
    ivModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchPlayMode();
      }
    });
    target.ivPre = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPre' and method 'playPrev'"), R.id.iv_prev, "field 'ivPre'", IconFontTextView.class);
    ivPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPrev();
      }
    });
    target.ivPlay = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'playPause'"), R.id.iv_play, "field 'ivPlay'", IconFontTextView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPause();
      }
    });
    // The loading image has no click handler, so only the field is set.
    target.sdvLoading = Utils.findRequiredViewAsType(source, R.id.sdv_loading, "field 'sdvLoading'", SimpleDraweeView.class);
    target.ivNext = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'playNext'"), R.id.iv_next, "field 'ivNext'", IconFontTextView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playNext();
      }
    });
    target.ivList = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'popMusicList'"), R.id.iv_list, "field 'ivList'", IconFontTextView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.popMusicList();
      }
    });
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrc_view_full, "field 'lrcView'", LrcView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrent'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", PopupWindowSeekBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotal'", TextView.class);
    target.ivPlayingBg = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'ivPlayingBg'", ImageView.class);
    // vContent is kept as a plain View, so no type check is made.
    target.vContent = Utils.findRequiredView(source, R.id.v_content, "field 'vContent'");
  }

  @Override
  public void unbind() {
    HorizontalMusicPlayActivity target = this.target;
    // A second unbind throws here instead of clearing an activity that may already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iftBack = null;
    target.albumCoverView = null;
    target.tvTitle = null;
    target.ivMode = null;
    target.ivPre = null;
    target.ivPlay = null;
    target.sdvLoading = null;
    target.ivNext = null;
    target.ivList = null;
    target.lrcView = null;
    target.tvCurrent = null;
    target.sbProgress = null;
    target.tvTotal = null;
    target.ivPlayingBg = null;
    target.vContent = null;

    // Each anonymous listener holds the activity, so leaving them set would keep it reachable
    // through the views.
    iftBackView.setOnClickListener(null);
    iftBackView = null;
    ivModeView.setOnClickListener(null);
    ivModeView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
  }
}
