/*
 * Binds the music player's favorite button to the activity, on top of the shared views the parent
 * binding wires. The constructor lets the parent bind first and then adds a debounced click
 * handler that calls favorite(). unbind clears that handler before handing off to the parent's
 * unbind, and it may run only once per binding.
 */
package com.cylebex.enlighten.activity.content;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity_ViewBinding;

public class NewMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {
  public NewMusicPlayActivity target2;

  public View favoriteView;

  @UiThread
  public NewMusicPlayActivity_ViewBinding(NewMusicPlayActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicPlayActivity_ViewBinding(NewMusicPlayActivity target, View source) {
    super(target, source);

    this.target2 = target;

    View view;
    // The lookup throws if the layout lacks iv_favorite, so construction fails for a layout
    // without that button.
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'favorite'");
    this.favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorite();
      }
    });
  }

  @Override
  public void unbind() {
    // Once unbind has run, target2 is null, so a second call throws here before it can reach the
    // already-nulled favoriteView.
    if (this.target2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target2 = null;

    this.favoriteView.setOnClickListener(null);
    this.favoriteView = null;

    super.unbind();
  }
}
