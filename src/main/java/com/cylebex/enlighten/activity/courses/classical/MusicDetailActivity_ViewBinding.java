/*
 * Connects MusicDetailActivity's view fields to views found by id under a source view, and routes
 * clicks on the music row to playMusic. unbind undoes this by clearing every field and the click
 * listener. The binding keeps the target and the music row view so that unbind can reach them
 * later.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class MusicDetailActivity_ViewBinding implements Unbinder {
  public MusicDetailActivity target;

  /**
   * The music row is kept here only so unbind can remove its click listener.
   */
  public View llMusicView;

  @UiThread
  public MusicDetailActivity_ViewBinding(MusicDetailActivity target) {
    // With no source given, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicDetailActivity_ViewBinding(MusicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or the view has an unexpected type, so
    // a layout change fails here at bind time rather than later.
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sdvMusicCover = Utils.findRequiredViewAsType(source, R.id.sdv_music_cover, "field 'sdvMusicCover'", SimpleDraweeView.class);
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.tvMusicSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_subtitle, "field 'tvMusicSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_music, "field 'llMusic' and method 'playMusic'");
    target.llMusic = Utils.castView(view, R.id.ll_music, "field 'llMusic'", LinearLayout.class);
    llMusicView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so rapid taps do not
    // run playMusic several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playMusic();
      }
    });
    target.ztvLabel1 = Utils.findRequiredViewAsType(source, R.id.ztv_label_1, "field 'ztvLabel1'", ZhTextView.class);
    target.ztvLabel2 = Utils.findRequiredViewAsType(source, R.id.ztv_label_2, "field 'ztvLabel2'", ZhTextView.class);
    target.llContent1Container = Utils.findRequiredViewAsType(source, R.id.ll_content_1_container, "field 'llContent1Container'", LinearLayout.class);
    target.sdvVideoCover1 = Utils.findRequiredViewAsType(source, R.id.sdv_video_cover_1, "field 'sdvVideoCover1'", SimpleDraweeView.class);
    target.rlVideoPlay1 = Utils.findRequiredViewAsType(source, R.id.rl_video_play_1, "field 'rlVideoPlay1'", RelativeLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", ZhTextView.class);
    target.llContent2Container = Utils.findRequiredViewAsType(source, R.id.ll_content_2_container, "field 'llContent2Container'", LinearLayout.class);
    target.sdvVideoCover2 = Utils.findRequiredViewAsType(source, R.id.sdv_video_cover_2, "field 'sdvVideoCover2'", SimpleDraweeView.class);
    target.rlVideoPlay2 = Utils.findRequiredViewAsType(source, R.id.rl_video_play_2, "field 'rlVideoPlay2'", RelativeLayout.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", ZhTextView.class);
    target.llContent3Container = Utils.findRequiredViewAsType(source, R.id.ll_content_3_container, "field 'llContent3Container'", LinearLayout.class);
    target.sdvVideoCover3 = Utils.findRequiredViewAsType(source, R.id.sdv_video_cover_3, "field 'sdvVideoCover3'", SimpleDraweeView.class);
    target.rlVideoPlay3 = Utils.findRequiredViewAsType(source, R.id.rl_video_play_3, "field 'rlVideoPlay3'", RelativeLayout.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tvType3'", ZhTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicDetailActivity target = this.target;
    // A second unbind call throws because target was already set to null, which also stops the
    // fields from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.sdvMusicCover = null;
    target.tvMusicTitle = null;
    target.tvMusicSubTitle = null;
    target.llMusic = null;
    target.ztvLabel1 = null;
    target.ztvLabel2 = null;
    target.llContent1Container = null;
    target.sdvVideoCover1 = null;
    target.rlVideoPlay1 = null;
    target.tvType1 = null;
    target.llContent2Container = null;
    target.sdvVideoCover2 = null;
    target.rlVideoPlay2 = null;
    target.tvType2 = null;
    target.llContent3Container = null;
    target.sdvVideoCover3 = null;
    target.rlVideoPlay3 = null;
    target.tvType3 = null;

    // Removing the listener releases the inner class, which holds a reference to the old target.
    llMusicView.setOnClickListener(null);
    llMusicView = null;
  }
}
