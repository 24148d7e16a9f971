/*
 * Connects BaseAlbumFragment to its layout. It fills the four view fields, sends folder-name and
 * back clicks to folderSwitch and back, and undoes all of this in unbind. Every field and method
 * it touches is declared in BaseAlbumFragment, so it works on any subclass instance passed in.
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

public class BaseAlbumFragment_ViewBinding implements Unbinder {
  public BaseAlbumFragment target;

  public View folderNameView;

  public View backView;

  @UiThread
  public BaseAlbumFragment_ViewBinding(final BaseAlbumFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, quoting the given description, when an id is missing or the
    // view has the wrong type, so layout mismatches surface as soon as binding runs.
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_folder_name, "field 'tvFolderName' and method 'folderSwitch'");
    target.tvFolderName = Utils.castView(view, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
    folderNameView = view;
    // The debouncing listener ignores clicks that repeat before it re-enables itself, so a quick
    // double tap toggles the popup once.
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
    BaseAlbumFragment target = this.target;
    // unbind can succeed only once; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.tvFolderName = null;
    target.tvNext = null;
    target.rlTitle = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so the views no
    // longer keep it reachable.
    folderNameView.setOnClickListener(null);
    folderNameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
