/*
 * Connects the story detail activity to its layout by looking up each required view by resource id
 * in a root view and storing it in the activity's fields. Two play buttons get debounced click
 * listeners that forward to the activity's playWhole and mountPlayWhole methods. unbind reverses
 * this by nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.cylebex.enlighten.activity.content.story;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class VipStoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  public VipStoryDetailActivity target;

  /**
   * Kept here because the activity has no field for this button, and unbind needs it to detach the
   * listener.
   */
  public View playWholeView;

  public View mountPlayWholeView;

  @UiThread
  public VipStoryDetailActivity_ViewBinding(VipStoryDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipStoryDetailActivity_ViewBinding(final VipStoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, and the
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
    // Bound as a plain View, with no type check or cast.
    target.bgWhite = Utils.findRequiredView(source, R.id.bg_white, "field 'bgWhite'");
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_music_detail_banner, "field 'mBanner'", BGABanner.class);
    // The quoted text names the handler method for the error raised when this button is missing.
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
    playWholeView = view;
    // Debounced so rapid repeated taps do not call playWhole several times.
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
    VipStoryDetailActivity target = this.target;
    // A second call to unbind fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep the activity reachable.
    playWholeView.setOnClickListener(null);
    playWholeView = null;
    mountPlayWholeView.setOnClickListener(null);
    mountPlayWholeView = null;
  }
}
