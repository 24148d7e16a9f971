/*
 * Binds the four views of the collections screen to LocalCompilationActivity's fields and connects
 * the music, video and cartoon rows to localMusic, localVideo and localCartoon. Every field is a
 * plain View, so no casts are needed. A private reference to each clickable row lets unbind detach
 * its listener. The lookups throw if an id is missing, so the layout must be set first. unbind
 * clears the activity fields and listeners and may be called only once; a second call throws.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class LocalCompilationActivity_ViewBinding implements Unbinder {
  private LocalCompilationActivity target;

  private View llLocalMusicView;

  private View llLocalVideoView;

  private View llLocalCartoonView;

  @UiThread
  public LocalCompilationActivity_ViewBinding(LocalCompilationActivity target) {
    // The decor view is the default search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalCompilationActivity_ViewBinding(final LocalCompilationActivity target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.mViewDotMusic = Utils.findRequiredView(source, R.id.dot_music, "field 'mViewDotMusic'");
    target.mViewDotVideo = Utils.findRequiredView(source, R.id.dot_video, "field 'mViewDotVideo'");
    target.mViewDotCartoon = Utils.findRequiredView(source, R.id.dot_cartoon, "field 'mViewDotCartoon'");
    view = Utils.findRequiredView(source, R.id.ll_local_music, "method 'localMusic'");
    llLocalMusicView = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.localMusic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local_video, "method 'localVideo'");
    llLocalVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.localVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local_cartoon, "method 'localCartoon'");
    llLocalCartoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // localCartoon takes no argument, so the tapped view is dropped.
        target.localCartoon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCompilationActivity target = this.target;
    // Rejects a repeated unbind before touching the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.mViewDotMusic = null;
    target.mViewDotVideo = null;
    target.mViewDotCartoon = null;

    // Detaching the listeners releases the captured activity from the row views.
    llLocalMusicView.setOnClickListener(null);
    llLocalMusicView = null;
    llLocalVideoView.setOnClickListener(null);
    llLocalVideoView = null;
    llLocalCartoonView.setOnClickListener(null);
    llLocalCartoonView = null;
  }
}
