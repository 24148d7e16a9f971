/*
 * Binds the activity's annotated view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup fails if the id is missing or the view has the wrong type, naming
 * the field in the error message. unbind clears the target reference first, so a second call
 * throws instead of running twice.
 */
package com.cylebex.enlighten.activity.courses.classical.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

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
  public ClassicMusicVideoListActivity_ViewBinding(ClassicMusicVideoListActivity target, View source) {
    this.target = target;

    // The activity calls ButterKnife.bind right after setContentView, so every id below must exist
    // in that layout.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'scrollView'", HeaderScrollView.class);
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
    this.target = null;

    // Clearing these fields drops the activity's view references; any use of them after onDestroy
    // has unbound finds null.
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
