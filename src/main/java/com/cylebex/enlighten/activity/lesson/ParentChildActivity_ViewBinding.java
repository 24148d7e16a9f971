/*
 * Connects ParentChildActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call play and
 * playOrigin. unbind reverses this, clearing the fields and listeners so the activity no longer
 * holds the views.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class ParentChildActivity_ViewBinding implements Unbinder {
  private ParentChildActivity target;

  /**
   * Kept so that unbind can detach the click listener later, since the activity has no field for
   * these clickable views.
   */
  private View playView;

  private View playOriginView;

  @UiThread
  public ParentChildActivity_ViewBinding(ParentChildActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentChildActivity_ViewBinding(final ParentChildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when an id is absent or has a
    // different view type, so layout mismatches surface at bind time.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'tvZhName'", TextView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", TextView.class);
    target.sdvPlay = Utils.findRequiredViewAsType(source, R.id.sdv_play, "field 'sdvPlay'", SimpleDraweeView.class);
    target.sdvPlayOrigin = Utils.findRequiredViewAsType(source, R.id.sdv_play_origin, "field 'sdvPlayOrigin'", SimpleDraweeView.class);
    target.ivPlayOrigin = Utils.findRequiredViewAsType(source, R.id.ift_play_origin, "field 'ivPlayOrigin'", IconFontTextView.class);
    target.tvPlayDuration = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound, "method 'play'");
    playView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not call play twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_origin, "method 'playOrigin'");
    playOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playOrigin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentChildActivity target = this.target;
    // A second unbind throws because the first one nulled target, and target is cleared before the
    // fields so this check stays reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvName = null;
    target.tvZhName = null;
    target.sdvImage = null;
    target.ivPlay = null;
    target.sdvPlay = null;
    target.sdvPlayOrigin = null;
    target.ivPlayOrigin = null;
    target.tvPlayDuration = null;

    playView.setOnClickListener(null);
    playView = null;
    playOriginView.setOnClickListener(null);
    playOriginView = null;
  }
}
