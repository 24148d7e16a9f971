/*
 * Binds the activity's view fields and the play-all click handler with ButterKnife, and clears
 * them on unbind. The constructor looks up each id under a root view, casts it to the field's type
 * and stores it on the activity. The play-all view's click is routed to playWhole through a
 * debouncing listener. unbind nulls each bound field, removes that listener and may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class ClassicMusicListActivity_ViewBinding implements Unbinder {
  private ClassicMusicListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view later.
   */
  private View viewPlayWhole;

  @UiThread
  public ClassicMusicListActivity_ViewBinding(ClassicMusicListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicMusicListActivity_ViewBinding(final ClassicMusicListActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are "required": a missing id or a wrong view type throws instead of leaving the
    // field null.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", HeaderScrollView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", ZhTextView.class);
    target.tvMusicDesc = Utils.findRequiredViewAsType(source, R.id.tv_music_desc, "field 'tvMusicDesc'", TextView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    // One lookup serves both the mPlayAll field and the click binding, so the same view is cast
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "field 'mPlayAll' and method 'playWhole'");
    target.mPlayAll = Utils.castView(view, R.id.iv_play_whole, "field 'mPlayAll'", ImageView.class);
    viewPlayWhole = view;
    // The debouncing listener drops a click that arrives right after another, limiting rapid
    // play-all taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playWhole(v);
      }
    });
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.ztv_header_title, "field 'mHeaderTitle'", ZhTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicMusicListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener drops the view's reference to the activity through the click callback.
    viewPlayWhole.setOnClickListener(null);
    viewPlayWhole = null;
  }
}
