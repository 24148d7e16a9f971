/*
 * Looks up the favourite-music-list activity's views by id in a given root view, stores them in
 * the activity's fields, and attaches debounced click handlers to the two whole-list play buttons.
 * The constructor fills every field before returning. unbind later nulls those same fields and
 * detaches both listeners. The binder holds the activity reference only between those two calls,
 * so calling unbind a second time fails.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class NewFavoriteMusicListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private NewFavoriteMusicListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View viewPlayWhole;

  private View viewMountPlayWhole;

  @UiThread
  public NewFavoriteMusicListActivity_ViewBinding(NewFavoriteMusicListActivity target) {
    // Uses the window's decor view as the root, so every id must be present somewhere in the
    // activity's window once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFavoriteMusicListActivity_ViewBinding(final NewFavoriteMusicListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view is not of the
    // given class. A layout change therefore surfaces here rather than as a later null.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlMount = Utils.findRequiredViewAsType(source, R.id.rl_mount, "field 'rlMount'", RelativeLayout.class);
    target.tvMountMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_mount_music_count, "field 'tvMountMusicCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.bgWhite = Utils.findRequiredView(source, R.id.bg_white, "field 'bgWhite'");
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
    viewPlayWhole = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a double
    // tap starts whole-list playback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.playWhole(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mount_play_whole, "method 'mountPlayWhole'");
    viewMountPlayWhole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.mountPlayWhole(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFavoriteMusicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rvMusic = null;
    target.tvMusicCount = null;
    target.empty = null;
    target.tvEmpty = null;
    target.viewBg = null;
    target.rlMount = null;
    target.tvMountMusicCount = null;
    target.scrollView = null;
    target.llBar = null;
    target.bgWhite = null;
    target.lineBar = null;
    target.lineBottom = null;

    // Removing the listeners stops the detached views from holding the activity through the
    // anonymous handlers.
    viewPlayWhole.setOnClickListener(null);
    viewPlayWhole = null;
    viewMountPlayWhole.setOnClickListener(null);
    viewMountPlayWhole = null;
  }
}
