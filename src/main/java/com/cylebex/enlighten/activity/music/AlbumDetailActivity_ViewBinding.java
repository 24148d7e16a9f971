/*
 * Binds AlbumDetailActivity's layout, list, count, empty, error and title views from a view tree.
 * It routes debounced clicks on the error view to retry and on the play-all button to playWhole.
 * unbind runs once: it nulls every bound field and removes both listeners. Any later call throws
 * IllegalStateException.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  private AlbumDetailActivity target;

  private View viewPlayWhole;

  private View viewError;

  @UiThread
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    // The decor view is the search root, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The error view is both a bound field and a click target, so the same view object is stored
    // on the activity and here.
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    viewError = view;
    // Debouncing drops rapid repeat taps, so one burst of taps starts a single retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The play-all button is not stored on the activity; it is kept only here so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
    viewPlayWhole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playWhole(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // The nulled target marks a finished unbind, so a second call fails instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rvMusic = null;
    target.tvMusicCount = null;
    target.empty = null;
    target.tvEmpty = null;
    target.error = null;
    target.tvTitle = null;

    // The listeners are removed from the views kept here, because the activity's fields were
    // already cleared above.
    viewError.setOnClickListener(null);
    viewError = null;
    viewPlayWhole.setOnClickListener(null);
    viewPlayWhole = null;
  }
}
