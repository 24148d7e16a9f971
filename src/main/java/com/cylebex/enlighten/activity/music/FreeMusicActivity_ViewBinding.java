/*
 * Connects FreeMusicActivity's view fields and click handlers to its layout. The constructor looks
 * up each view by id, assigns it to the matching activity field and, for the four clickable ids,
 * installs a listener that calls the matching activity method, keeping those views so unbind can
 * detach them. unbind clears every field and listener and can succeed only once.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class FreeMusicActivity_ViewBinding implements Unbinder {
  private FreeMusicActivity target;

  private View errorView;

  private View musicBannerView;

  private View playWholeView;

  private View mountPlayWholeView;

  /**
   * This form searches the window's decor view, so it must run after setContentView, as
   * FreeMusicActivity.onCreate does.
   */
  @UiThread
  public FreeMusicActivity_ViewBinding(FreeMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeMusicActivity_ViewBinding(final FreeMusicActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; the required-view lookups throw when an id is
    // absent from the layout, naming the field or method in the message.
    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The error view is both a field and the click target that calls retry.
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap starts at most one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlMount = Utils.findRequiredViewAsType(source, R.id.rl_mount, "field 'rlMount'", RelativeLayout.class);
    target.tvMountMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_mount_music_count, "field 'tvMountMusicCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.bgWhite = Utils.findRequiredView(source, R.id.bg_white, "field 'bgWhite'");
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.flMusicBanner = Utils.findRequiredViewAsType(source, R.id.fl_music_banner, "field 'flMusicBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.sdv_music_banner, "field 'sdvMusicBanner' and method 'musicBannerClick'");
    // The banner is cast to SimpleDraweeView for the field while the plain View is kept for
    // removing its listener later.
    target.sdvMusicBanner = Utils.castView(view, R.id.sdv_music_banner, "field 'sdvMusicBanner'", SimpleDraweeView.class);
    musicBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicBannerClick(p0);
      }
    });
    // The play-all buttons have no fields; they are kept here only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
    playWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playWhole(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mount_play_whole, "method 'mountPlayWhole'");
    mountPlayWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mountPlayWhole(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is nulled on the first; removing the listeners stops
   * these views from calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreeMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rvMusic = null;
    target.tvMusicCount = null;
    target.empty = null;
    target.tvEmpty = null;
    target.error = null;
    target.viewBg = null;
    target.rlMount = null;
    target.tvMountMusicCount = null;
    target.scrollView = null;
    target.llBar = null;
    target.bgWhite = null;
    target.lineBar = null;
    target.lineBottom = null;
    target.flMusicBanner = null;
    target.sdvMusicBanner = null;

    errorView.setOnClickListener(null);
    errorView = null;
    musicBannerView.setOnClickListener(null);
    musicBannerView = null;
    playWholeView.setOnClickListener(null);
    playWholeView = null;
    mountPlayWholeView.setOnClickListener(null);
    mountPlayWholeView = null;
  }
}
