/*
 * Binds the three views of one album grid cell into a PhotoAlbumAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id inside the cell view and fails if one is missing
 * or has the wrong type. unbind nulls the same three fields and works once per binding.
 */
package com.minonix.rtoyapp.video.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PhotoAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAlbumAdapter.ViewHolder target;

  @UiThread
  public PhotoAlbumAdapter$ViewHolder_ViewBinding(PhotoAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.imgSelected, "field 'imgSelected'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tvVideoTime, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.imgSelected = null;
    target.tvVideoTime = null;
  }
}
