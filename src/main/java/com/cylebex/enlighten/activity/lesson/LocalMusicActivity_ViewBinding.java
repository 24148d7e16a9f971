/*
 * Connects the activity's annotated fields to views found by id, and routes clicks on the play-all
 * button to playWhole through a debouncing listener. The constructor fills the fields, and unbind
 * clears them and detaches the listener, so unbind may run only once per binding.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class LocalMusicActivity_ViewBinding implements Unbinder {
  private LocalMusicActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewPlayWhole;

  @UiThread
  public LocalMusicActivity_ViewBinding(LocalMusicActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalMusicActivity_ViewBinding(final LocalMusicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HeaderScrollView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", ZhXiTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
    viewPlayWhole = view;
    // The debouncing listener ignores clicks that follow too quickly after a previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.playWhole(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMusicActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.mScrollView = null;
    target.mRecycleView = null;
    target.tvMusicCount = null;

    viewPlayWhole.setOnClickListener(null);
    viewPlayWhole = null;
  }
}
