/*
 * Connects StoryAlbumActivity's @BindView fields to views in its layout and sends taps on the
 * error view to retry. The one-argument constructor searches the window's decor view, and each
 * lookup fails if the id is missing or the view is the wrong type. unbind clears every field and
 * the click listener, and it may run only once.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class StoryAlbumActivity_ViewBinding implements Unbinder {
  private StoryAlbumActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after target.error has been
   * cleared.
   */
  private View errorView;

  @UiThread
  public StoryAlbumActivity_ViewBinding(StoryAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryAlbumActivity_ViewBinding(StoryAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.nrvAlbum = Utils.findRequiredViewAsType(source, R.id.nrv_album, "field 'nrvAlbum'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryAlbumActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.nrvAlbum = null;
    target.empty = null;
    target.tvEmpty = null;
    target.error = null;

    errorView.setOnClickListener(null);
    errorView = null;
  }
}
