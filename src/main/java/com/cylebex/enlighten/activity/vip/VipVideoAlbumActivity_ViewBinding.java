/*
 * Looks up the activity's title text and video list by id and stores them in its fields, failing
 * fast if either view is missing or of the wrong type. Without a source view it searches the
 * window's decor view. unbind nulls both fields, and a second unbind throws IllegalStateException
 * because the target has already been cleared.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class VipVideoAlbumActivity_ViewBinding implements Unbinder {
  private VipVideoAlbumActivity target;

  @UiThread
  public VipVideoAlbumActivity_ViewBinding(VipVideoAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipVideoAlbumActivity_ViewBinding(VipVideoAlbumActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.videoList, "field 'videoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipVideoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.videoList = null;
  }
}
