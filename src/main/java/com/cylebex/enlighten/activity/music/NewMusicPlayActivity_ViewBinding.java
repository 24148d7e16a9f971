/*
 * Binds the music player activity's favourite button on top of the base player's bindings, and
 * undoes both in unbind.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity_ViewBinding;

public class NewMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {
  private NewMusicPlayActivity target;

  private View viewFavorite;

  @UiThread
  public NewMusicPlayActivity_ViewBinding(NewMusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicPlayActivity_ViewBinding(final NewMusicPlayActivity target, View source) {
    // Base views are bound first, so a missing base id fails before this class's own lookup runs.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'favorite'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.favorite();
      }
    });
  }

  @Override
  public void unbind() {
    // Only this subclass's target is checked here. The base binder's state is cleared by
    // super.unbind, which runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFavorite.setOnClickListener(null);
    viewFavorite = null;

    super.unbind();
  }
}
