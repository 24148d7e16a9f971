/*
 * Binds AlbumListActivity's album list, empty view, empty text and error view from a view tree,
 * and sends debounced error-view clicks to retry. unbind works only once: it nulls the four fields
 * and removes the listener. Any later call throws IllegalStateException.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class AlbumListActivity_ViewBinding implements Unbinder {
  private AlbumListActivity target;

  private View viewError;

  @UiThread
  public AlbumListActivity_ViewBinding(AlbumListActivity target) {
    // The window's decor view is the root, so setContentView must already have run for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumListActivity_ViewBinding(final AlbumListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    // A second reference is kept so the listener can be detached after the activity's error field
    // is nulled.
    viewError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListActivity target = this.target;
    // A cleared target means unbind already ran, so the call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.empty = null;
    target.tvEmpty = null;
    target.error = null;

    viewError.setOnClickListener(null);
    viewError = null;
  }
}
