/*
 * ButterKnife binding that adds the favorite button to the views bound by the base binding. The
 * constructor finds iv_favorite in the source view, failing if it is absent, and routes clicks to
 * favorite() through a debouncing listener. unbind clears the listener and references before
 * delegating, and a second unbind throws because target is already null.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class NewMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {
  private NewMusicPlayActivity target;

  private View viewFavorite;

  @UiThread
  public NewMusicPlayActivity_ViewBinding(NewMusicPlayActivity target) {
    // The window's decor view is the root searched for bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicPlayActivity_ViewBinding(final NewMusicPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'favorite'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favorite();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFavorite.setOnClickListener(null);
    viewFavorite = null;

    super.unbind();
  }
}
