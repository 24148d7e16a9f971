/*
 * Wires the two music-page views of TeachInfoMusicPlayActivity to its musicPage handler, on top of
 * the base bindings. unbind clears both views before the base bindings.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class TeachInfoMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {
  private TeachInfoMusicPlayActivity target;

  private View musicPageView;
  private View musicPageTextView;

  @UiThread
  public TeachInfoMusicPlayActivity_ViewBinding(TeachInfoMusicPlayActivity target) {
    // The window's decor view is the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachInfoMusicPlayActivity_ViewBinding(final TeachInfoMusicPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the view is absent; the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.music_page, "method 'musicPage'");
    musicPageView = view;
    // A debouncing listener lets only the first of rapid repeated clicks through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.music_page_text, "method 'musicPage'");
    musicPageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicPage();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    musicPageView.setOnClickListener(null);
    musicPageView = null;
    musicPageTextView.setOnClickListener(null);
    musicPageTextView = null;

    super.unbind();
  }
}
