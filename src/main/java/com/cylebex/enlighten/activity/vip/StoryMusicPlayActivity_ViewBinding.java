/*
 * Extends the base player binding with a click on iv_favorite. The super constructor binds the
 * base views first, then the favourite button gets a debounced listener that calls the activity's
 * favorite(). unbind detaches that listener and then runs the base unbind.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity_ViewBinding;

public class StoryMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {
  private StoryMusicPlayActivity target;

  private View favoriteView;

  @UiThread
  public StoryMusicPlayActivity_ViewBinding(StoryMusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryMusicPlayActivity_ViewBinding(final StoryMusicPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound for its click method only, so there is no activity field to fill or clear.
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
    // Throws on a second call; setting target to null here is all this class clears, as it binds
    // no activity field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    favoriteView.setOnClickListener(null);
    favoriteView = null;

    // The base unbind runs after this class has detached its own listener.
    super.unbind();
  }
}
