/*
 * Connects MgfVideoPlayActivity's player, top close row and background image fields to views in
 * its layout, and routes clicks on iv_top_close to close through a debouncing listener. unbind
 * clears those fields and detaches the listener.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public class MgfVideoPlayActivity_ViewBinding implements Unbinder {
  public MgfVideoPlayActivity target;

  public View viewClose;

  @UiThread
  public MgfVideoPlayActivity_ViewBinding(MgfVideoPlayActivity target) {
    // Searches the activity's decor view, so any view in its layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfVideoPlayActivity_ViewBinding(final MgfVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.mCylebexIcon = Utils.findRequiredViewAsType(source, R.id.iv_cylebex_icon, "field 'mCylebexIcon'", SimpleDraweeView.class);
    // Only the click is bound here; the view itself is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfVideoPlayActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.llTopClose = null;
    target.mCylebexIcon = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
