/*
 * Binds MultiAlbumFragment's four view fields by id under a source view, and sends clicks on the
 * folder name, next and back views to folderSwitch, next and back through debounced listeners. The
 * three clickable views are kept so that unbind can detach their listeners; unbind nulls the
 * fields, clears the listeners and may run only once.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MultiAlbumFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private MultiAlbumFragment target;

  private View folderNameView;
  private View nextView;
  private View backView;

  @UiThread
  public MultiAlbumFragment_ViewBinding(final MultiAlbumFragment target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    // rlTitle is a plain View with no type check; the fragment uses it as the folder popup's
    // anchor.
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    // rl_back binds only a click handler, so no fragment field is set and backView exists just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.tvFolderName = null;
    target.tvNext = null;
    target.rlTitle = null;

    folderNameView.setOnClickListener(null);
    folderNameView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
