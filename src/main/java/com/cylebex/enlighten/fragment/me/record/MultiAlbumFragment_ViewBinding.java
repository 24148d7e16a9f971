/*
 * Connects MultiAlbumFragment's layout views to its fields and sends clicks on the folder name,
 * the Next text and the back icon to folderSwitch, next and back. tvNext is both a field and a
 * click target, so its view is also kept in nextView for cleanup. unbind clears the four fields
 * and all three listeners, and it can run only once.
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

public class MultiAlbumFragment_ViewBinding implements Unbinder {
  public MultiAlbumFragment target;

  public View folderNameView;

  public View nextView;

  public View backView;

  @UiThread
  public MultiAlbumFragment_ViewBinding(final MultiAlbumFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the given description, if the id is missing or has the
    // wrong view type, so a layout mismatch fails when binding runs.
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_folder_name, "field 'tvFolderName' and method 'folderSwitch'");
    target.tvFolderName = Utils.castView(view, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
    folderNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.folderSwitch(p0);
      }
    });
    // The same view object is cast for the tvNext field and given the debounced listener that
    // calls next.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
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
    MultiAlbumFragment target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.tvFolderName = null;
    target.tvNext = null;
    target.rlTitle = null;

    // Clearing each of the three listeners drops the anonymous objects holding the fragment, so
    // the views stop referencing it after unbind.
    folderNameView.setOnClickListener(null);
    folderNameView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
