/*
 * Connects the activity to its layout: the constructor looks up every annotated view by id and
 * stores it in the matching activity field, then attaches debounced click listeners that call
 * playWhole and mountPlayWhole. unbind reverses this by clearing the fields and listeners and
 * marking the binding as spent. The activity creates it through ButterKnife.bind after
 * setContentView and calls unbind in onDestroy, so the bound fields are non-null only between
 * those two points.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class VipStoryDetailActivity_ViewBinding implements Unbinder {
  private VipStoryDetailActivity activity;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View playWholeView;

  private View mountPlayWholeView;

  @UiThread
  public VipStoryDetailActivity_ViewBinding(VipStoryDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipStoryDetailActivity_ViewBinding(final VipStoryDetailActivity target, View source) {
    this.activity = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvMusic'", RecyclerView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvMusicDesc = Utils.findRequiredViewAsType(source, R.id.tv_music_desc, "field 'tvMusicDesc'", TextView.class);
    target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.rlMount = Utils.findRequiredViewAsType(source, R.id.rl_mount, "field 'rlMount'", RelativeLayout.class);
    target.tvMountMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_mount_music_count, "field 'tvMountMusicCount'", TextView.class);
    target.bgWhite = Utils.findRequiredView(source, R.id.bg_white, "field 'bgWhite'");
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_music_detail_banner, "field 'mBanner'", BGABanner.class);
    // The quoted method name shows up in the error raised if the button is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
    playWholeView = view;
    // A debounced listener ignores a second tap that arrives before the first one has been
    // handled, which keeps play-all from opening the player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playWhole(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mount_play_whole, "method 'mountPlayWhole'");
    mountPlayWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mountPlayWhole(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipStoryDetailActivity target = this.activity;
    // A second unbind throws instead of passing silently, because activity is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference here makes later unbind calls reach the exception above.
    this.activity = null;

    target.llContent = null;
    target.mHeaderLayout = null;
    target.rvMusic = null;
    target.sdvImage = null;
    target.tvMusicName = null;
    target.tvMusicDesc = null;
    target.tvMusicCount = null;
    target.scrollView = null;
    target.rlMount = null;
    target.tvMountMusicCount = null;
    target.bgWhite = null;
    target.lineBar = null;
    target.lineBottom = null;
    target.llBar = null;
    target.mBanner = null;

    // Detaching the listeners stops the retained button views from calling back into a destroyed
    // activity.
    playWholeView.setOnClickListener(null);
    playWholeView = null;
    mountPlayWholeView.setOnClickListener(null);
    mountPlayWholeView = null;
  }
}
