/*
 * Binds the views of the VIP music detail screen to fields of a VipMusicDetailActivity and routes
 * clicks on two play buttons to its playWhole and mountPlayWhole methods. The constructor looks up
 * every view by id under a root view, writes it into the activity, and keeps the two clickable
 * views so that unbind can later detach their listeners. unbind reverses the work by nulling each
 * bound field and removing both listeners. It may run only once per binding.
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

public class VipMusicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; being null afterwards is what marks this binding as already cleared.
   */
  private VipMusicDetailActivity target;

  /**
   * The activity has no field for this button, so this reference is the only way unbind can reach
   * it to remove the listener.
   */
  private View viewPlayWhole;

  private View viewMountPlayWhole;

  @UiThread
  public VipMusicDetailActivity_ViewBinding(VipMusicDetailActivity target) {
    // The decor view is the root of the whole window, so lookups search the activity's full view
    // tree; the layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipMusicDetailActivity_ViewBinding(final VipMusicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text only names the member in that error message.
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
    target.rlShadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rlShadow'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_music_detail_banner, "field 'mBanner'", BGABanner.class);
    // The one local view is reused for each clickable view, and it is saved in its own field
    // before the listener is attached so that unbind can find it.
    view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
    viewPlayWhole = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap calls playWhole
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playWhole(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mount_play_whole, "method 'mountPlayWhole'");
    viewMountPlayWhole = view;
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
    VipMusicDetailActivity target = this.target;
    // A second call fails at once instead of dereferencing the click-view fields, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views of a window that may be torn
    // down.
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
    target.rlShadow = null;
    target.mBanner = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the activity as target.
    viewPlayWhole.setOnClickListener(null);
    viewPlayWhole = null;
    viewMountPlayWhole.setOnClickListener(null);
    viewMountPlayWhole = null;
  }
}
