/*
 * Looks up the activity's views by id under a root view, stores them in its fields and sends
 * clicks on the play-all button to playWhole. unbind clears every field and the click listener,
 * and it may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class ClassicMusicListActivity_ViewBinding implements Unbinder {
  public ClassicMusicListActivity target;

  public View playWholeView;

  @UiThread
  public ClassicMusicListActivity_ViewBinding(ClassicMusicListActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicMusicListActivity_ViewBinding(final ClassicMusicListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, naming the field in the
    // message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'scrollView'", HeaderScrollView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", ZhTextView.class);
    target.tvMusicDesc = Utils.findRequiredViewAsType(source, R.id.tv_music_desc, "field 'tvMusicDesc'", TextView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    // The play-all view is found once, cast into mPlayAll, and also kept here so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "field 'mPlayAll' and method 'playWhole'");
    target.mPlayAll = Utils.castView(view, R.id.iv_play_whole, "field 'mPlayAll'", ImageView.class);
    playWholeView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to playWhole.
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
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views after unbinding.
    target.llContent = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.sdvImage = null;
    target.tvMusicName = null;
    target.tvMusicDesc = null;
    target.tvMusicCount = null;
    target.mPlayAll = null;
    target.mHeaderTitle = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // listener.
    playWholeView.setOnClickListener(null);
    playWholeView = null;
  }
}
