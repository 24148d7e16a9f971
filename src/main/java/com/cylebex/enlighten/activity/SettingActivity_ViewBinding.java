/*
 * Binds SettingActivity's switch and two text fields by resource id, and connects six clickable
 * views to its handler methods through debounced click listeners. Each clickable view is kept in a
 * field so that unbind can remove its listener. unbind also sets the activity's bound fields and
 * the target to null, and a second call throws IllegalStateException.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.cylebex.enlighten.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewClearCache;

  private View viewFeedback;

  private View viewMobile;

  private View viewExit;

  private View viewHelp;

  private View viewAboutUs;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search starts from the window's decor view, which needs the content view already set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class, so the
    // activity's fields are non-null once this constructor returns.
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SwitchView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
    viewClearCache = view;
    // Debouncing drops taps that come in quick succession, so a fast double tap on the exit row
    // does not stack two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'feedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'enterMobilePage'");
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterMobilePage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exit'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'toHelp'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHelp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'toAboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAboutUs(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, whose field accesses would otherwise hit nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSwitch = null;
    target.tvMobile = null;
    target.tvCacheSize = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the cleared activity.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
  }
}
