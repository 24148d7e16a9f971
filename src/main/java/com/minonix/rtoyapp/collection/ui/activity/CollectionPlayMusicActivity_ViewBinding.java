/*
 * Connects CollectionPlayMusicActivity to its layout. The two-argument constructor finds each
 * required view under source, assigns it to the matching activity field, and attaches debounced
 * click listeners to rl_single and rl_album that forward to onViewClick. unbind reverses every
 * assignment and listener.
 */
package com.minonix.rtoyapp.collection.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.view.MyViewPage;

public class CollectionPlayMusicActivity_ViewBinding implements Unbinder {
  private CollectionPlayMusicActivity target;

  private View rlSingleView;
  private View rlAlbumView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread public CollectionPlayMusicActivity_ViewBinding(CollectionPlayMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CollectionPlayMusicActivity_ViewBinding(final CollectionPlayMusicActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the id is missing or the
    // view has another type.
    target.mTvSingleMusic = Utils.findRequiredViewAsType(source, R.id.tv_single_music, "field 'mTvSingleMusic'",
        TextView.class);
    target.mTvSingleMusicTotalCount =
        Utils.findRequiredViewAsType(source, R.id.tv_single_music_count, "field 'mTvSingleMusicTotalCount'",
            TextView.class);
    target.mTvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    target.mTvAlbumTotalCount =
        Utils.findRequiredViewAsType(source, R.id.tv_album_music_count, "field 'mTvAlbumTotalCount'", TextView.class);
    target.mViewSingleMusicLine = Utils.findRequiredView(source, R.id.line_left, "field 'mViewSingleMusicLine'");
    target.mViewAlbumLine = Utils.findRequiredView(source, R.id.line_right, "field 'mViewAlbumLine'");
    view = Utils.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'onViewClick'");
    target.rlSingle = Utils.castView(view, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
    // Kept so unbind can still detach the listener after the activity's fields are cleared.
    rlSingleView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // being handled, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_album, "field 'rlAlbum' and method 'onViewClick'");
    target.rlAlbum = Utils.castView(view, R.id.rl_album, "field 'rlAlbum'", RelativeLayout.class);
    rlAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPage'", MyViewPage.class);
  }

  @Override @CallSuper public void unbind() {
    CollectionPlayMusicActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSingleMusic = null;
    target.mTvSingleMusicTotalCount = null;
    target.mTvAlbum = null;
    target.mTvAlbumTotalCount = null;
    target.mViewSingleMusicLine = null;
    target.mViewAlbumLine = null;
    target.rlSingle = null;
    target.rlAlbum = null;
    target.mViewPage = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    rlSingleView.setOnClickListener(null);
    rlSingleView = null;
    rlAlbumView.setOnClickListener(null);
    rlAlbumView = null;
  }
}
