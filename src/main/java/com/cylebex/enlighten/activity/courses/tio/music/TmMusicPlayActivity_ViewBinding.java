/*
 * Extends the base music-play binding with one extra click target. After the base constructor
 * binds the shared fields, the iv_favorite view is found and its debounced clicks call favorite()
 * on the activity. unbind detaches that listener first and then hands over to the base unbind.
 */
package com.cylebex.enlighten.activity.courses.tio.music;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity_ViewBinding;

public final class TmMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {
  public TmMusicPlayActivity musicPlayTarget;

  public View favoriteView;

  @UiThread
  public TmMusicPlayActivity_ViewBinding(TmMusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmMusicPlayActivity_ViewBinding(final TmMusicPlayActivity target, View source) {
    super(target, source);
    // Kept apart from the base class's own target so each level can tell for itself whether it has
    // already been unbound.
    musicPlayTarget = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'favorite'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorite();
      }
    });
  }

  @Override
  public void unbind() {
    // Checked before super.unbind, so a repeated call fails here without touching the base
    // bindings.
    if (musicPlayTarget == null) throw new IllegalStateException("Bindings already cleared.");
    musicPlayTarget = null;

    favoriteView.setOnClickListener(null);
    favoriteView = null;

    super.unbind();
  }
}
