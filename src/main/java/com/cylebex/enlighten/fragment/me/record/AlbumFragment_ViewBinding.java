/*
 * Connects AlbumFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's fields, and attaches click listeners that call folderSwitch and back.
 * unbind reverses all of it, and the two clickable views are kept in fields so their listeners can
 * be removed then.
 */
package com.cylebex.enlighten.fragment.me.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  public AlbumFragment target;

  public View folderNameView;

  public View backView;

  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, if the id is absent or the
    // view has another type, so a layout missing any of these ids fails at bind time.
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_folder_name, "field 'tvFolderName' and method 'folderSwitch'");
    target.tvFolderName = Utils.castView(view, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
    folderNameView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls folderSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.folderSwitch(p0);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.tvFolderName = null;
    target.tvNext = null;
    target.rlTitle = null;

    // Clearing each listener releases the anonymous listener, which holds the final target
    // reference, so the view no longer points at the fragment.
    folderNameView.setOnClickListener(null);
    folderNameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
