/*
 * Extends the base music-play binding by wiring two more views, music_page and music_page_text, to
 * ParentClassMusicPlayActivity.musicPage. The superclass binds its own views first, and unbind
 * removes these two listeners before delegating to the superclass.
 */
package com.cylebex.enlighten.activity.parentclass;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.BaseMusicPlayActivity_ViewBinding;

public class ParentClassMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {
  private ParentClassMusicPlayActivity target;

  private View musicPageView;

  private View musicPageTextView;

  @UiThread
  public ParentClassMusicPlayActivity_ViewBinding(ParentClassMusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentClassMusicPlayActivity_ViewBinding(final ParentClassMusicPlayActivity target,
      View source) {
    // The superclass binds first, so its fields are set before these listeners exist.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.music_page, "method 'musicPage'");
    musicPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.musicPage();
      }
    });
    // Both views call the same method, so either one opens the music page.
    view = Utils.findRequiredView(source, R.id.music_page_text, "method 'musicPage'");
    musicPageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.musicPage();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing its own target means a repeated unbind fails here before reaching the superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    musicPageView.setOnClickListener(null);
    musicPageView = null;
    musicPageTextView.setOnClickListener(null);
    musicPageTextView = null;

    super.unbind();
  }
}
