/*
 * Binds each view field of ClassicMusicVideoListActivity to its layout view by resource id and
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches the given view. findRequiredViewAsType casts each found
 * view to the field's declared type and reports the field name when a required view is missing.
 * unbind() nulls every bound field and drops the target. A second call finds the target already
 * null and throws IllegalStateException, so the activity must unbind only once.
 */
package com.cylebex.enlighten.activity.classical.collection;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class ClassicMusicVideoListActivity_ViewBinding implements Unbinder {
  private ClassicMusicVideoListActivity target;

  @UiThread
  public ClassicMusicVideoListActivity_ViewBinding(ClassicMusicVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicMusicVideoListActivity_ViewBinding(ClassicMusicVideoListActivity target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HeaderScrollView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", ZhTextView.class);
    target.tvMusicDesc = Utils.findRequiredViewAsType(source, R.id.tv_music_desc, "field 'tvMusicDesc'", TextView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    target.mPlayAll = Utils.findRequiredViewAsType(source, R.id.iv_play_whole, "field 'mPlayAll'", ImageView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.ztv_header_title, "field 'mHeaderTitle'", ZhTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicMusicVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated unbind fails at the null check above.
    this.target = null;

    target.llContent = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.sdvImage = null;
    target.tvMusicName = null;
    target.tvMusicDesc = null;
    target.tvMusicCount = null;
    target.mPlayAll = null;
    target.mHeaderTitle = null;
  }
}
