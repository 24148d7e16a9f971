/*
 * Binds MusicDetailActivity's views. The constructor finds each view by id under a root view,
 * casts it to the field's type, assigns it, and attaches a debounced click listener to ll_music
 * that calls playMusic. unbind reverses this by clearing every field and that listener, and can
 * succeed only once per binding.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class MusicDetailActivity_ViewBinding implements Unbinder {
  private MusicDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  private View llMusicView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public MusicDetailActivity_ViewBinding(MusicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicDetailActivity_ViewBinding(final MusicDetailActivity target, View source) {
    this.target = target;

    // findRequiredView raises an error carrying the given field description when an id is absent,
    // so every bound view must exist in the layout.
    View view;
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sdvMusicCover = Utils.findRequiredViewAsType(source, R.id.sdv_music_cover, "field 'sdvMusicCover'", SimpleDraweeView.class);
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.tvMusicSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_subtitle, "field 'tvMusicSubTitle'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_music, "field 'llMusic' and method 'playMusic'");
    target.llMusic = Utils.castView(view, R.id.ll_music, "field 'llMusic'", LinearLayout.class);
    llMusicView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double tap
    // reaches playMusic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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

  /**
   * Clearing target first means a second call throws IllegalStateException instead of clearing the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MusicDetailActivity target = this.target;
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

    // Removing the listener drops the reference to the activity that the anonymous class holds.
    llMusicView.setOnClickListener(null);
    llMusicView = null;
  }
}
