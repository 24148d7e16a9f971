/*
 * Fills PhotoAlbumActivity's nine view fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set first. Each lookup throws an exception naming the field if the id is missing or the view has
 * the wrong type. unbind nulls all nine fields and throws if it runs a second time; after that,
 * activity code that reads these fields, such as the image target's null check on imgDetail, sees
 * null.
 */
package com.minonix.rtoyapp.video.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {

  private PhotoAlbumActivity target;

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target, View source) {
    this.target = target;

    // Kept as a plain View, so no type check is done for this field.
    target.butn_left = Utils.findRequiredView(source, R.id.butn_left, "field 'butn_left'");
    // This id comes from a different library's R class, not the app's own.
    target.title = Utils.findRequiredViewAsType(source, net.bitch.util.R.id.title, "field 'title'", TextView.class);
    target.butn_right = Utils.findRequiredViewAsType(source, R.id.butn_right, "field 'butn_right'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.editModeView = Utils.findRequiredViewAsType(source, R.id.editModeView, "field 'editModeView'", RelativeLayout.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.imgDetail, "field 'imgDetail'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", JCVideoPlayerSimple.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumActivity target = this.target;
    // A second unbind ends here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butn_left = null;
    target.title = null;
    target.butn_right = null;
    target.gridView = null;
    target.cbSelectAll = null;
    target.btnDelete = null;
    target.editModeView = null;
    target.imgDetail = null;
    target.videoView = null;
  }
}
