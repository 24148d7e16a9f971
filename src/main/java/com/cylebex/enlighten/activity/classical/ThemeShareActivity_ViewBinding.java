/*
 * Binds the share activity's three views and five click handlers from a layout root, and keeps
 * each clickable view so unbind can detach its listener. The handlers forward to shareToSession,
 * shareToTimeline, exit, touch and preview. The first three take no argument, so the clicked view
 * is dropped for them. unbind clears the activity's fields and the listeners, and throws if called
 * again.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ThemeShareActivity_ViewBinding implements Unbinder {
  private ThemeShareActivity activity;

  private View shareSessionView;

  private View shareTimelineView;

  private View exitView;

  private View touchView;

  private View previewView;

  @UiThread
  public ThemeShareActivity_ViewBinding(ThemeShareActivity target) {
    // Uses the decor view, so the activity's content must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeShareActivity_ViewBinding(final ThemeShareActivity target, View source) {
    this.activity = target;

    View view;
    target.sdvPreview = Utils.findRequiredViewAsType(source, R.id.sdv_prev, "field 'sdvPreview'", ImageView.class);
    target.mInviteShare = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip, "field 'mInviteShare'", TextView.class);
    target.mInviteShare1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip1, "field 'mInviteShare1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_share_session, "method 'shareToSession'");
    shareSessionView = view;
    // Debounced, so quick repeated taps trigger a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_share_timeline, "method 'shareToTimeline'");
    shareTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToTimeline();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_action_back, "method 'exit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_touch, "method 'touch'");
    touchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prev, "method 'preview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeShareActivity target = this.activity;
    // A null activity means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.sdvPreview = null;
    target.mInviteShare = null;
    target.mInviteShare1 = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    shareSessionView.setOnClickListener(null);
    shareSessionView = null;
    shareTimelineView.setOnClickListener(null);
    shareTimelineView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    touchView.setOnClickListener(null);
    touchView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
