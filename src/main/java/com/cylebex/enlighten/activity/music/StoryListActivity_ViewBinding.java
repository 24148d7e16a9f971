/*
 * Binds StoryListActivity's view fields and click handlers from a root view and clears them again
 * on unbind. The constructor looks up each id and throws if a view is missing or of the wrong
 * type. It also keeps the three clickable views and wires them to retry, playWhole and
 * mountPlayWhole through debouncing listeners. unbind nulls the activity's fields and detaches
 * those listeners; a second call throws.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class StoryListActivity_ViewBinding implements Unbinder {
  private StoryListActivity target;

  /**
   * Kept only so unbind can detach the listeners after the activity's fields are nulled.
   */
  private View errorView;
  private View playWholeView;
  private View mountPlayWholeView;

  @UiThread
  public StoryListActivity_ViewBinding(StoryListActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryListActivity_ViewBinding(final StoryListActivity target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvMusicDesc = Utils.findRequiredViewAsType(source, R.id.tv_music_desc, "field 'tvMusicDesc'", TextView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The error view is both a field and the retry button, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    // The debouncing listener ignores a click that follows another before the first is handled, so
    // a double tap does not send two retry requests.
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

  @Override
  @CallSuper
  public void unbind() {
    StoryListActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rvMusic = null;
    target.sdvImage = null;
    target.tvMusicName = null;
    target.tvMusicDesc = null;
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

    // Removing the listeners drops the references they hold to the activity through target.
    errorView.setOnClickListener(null);
    errorView = null;
    playWholeView.setOnClickListener(null);
    playWholeView = null;
    mountPlayWholeView.setOnClickListener(null);
    mountPlayWholeView = null;
  }
}
