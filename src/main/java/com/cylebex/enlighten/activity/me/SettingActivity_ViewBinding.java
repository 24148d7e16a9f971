/*
 * Binds SettingActivity's views with ButterKnife. The constructor finds each required view in the
 * source view, stores the needed ones in the activity's fields and attaches debouncing click
 * listeners that call the activity's handlers. unbind undoes all of this exactly once.
 */
package com.cylebex.enlighten.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.cylebex.enlighten.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private SettingActivity target;

  /**
   * Each clicked view is kept in a field like this one so unbind can remove its listener later.
   */
  private View viewSecurityCode;

  private View viewFinger;

  private View viewClearCache;

  private View viewFeedback;

  private View viewMobile;

  private View viewExit;

  private View viewHelp;

  private View viewAboutUs;

  private View viewCheckUpdate;

  private View viewAddress;

  private View viewLogoutAccount;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // For an activity, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type, with a
    // message naming the field.
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SwitchView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvSecurityCode = Utils.findRequiredViewAsType(source, R.id.tv_security_code, "field 'tvSecurityCode'", TextView.class);
    // This row is both a field and a click target, so it is found once, cast for the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_security_code, "field 'mLlSecurityCode' and method 'toSecurityCode'");
    target.mLlSecurityCode = Utils.castView(view, R.id.ll_security_code, "field 'mLlSecurityCode'", LinearLayout.class);
    viewSecurityCode = view;
    // ButterKnife's debouncing listener ignores a second tap arriving before its reset runs, so a
    // quick double tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSecurityCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finger, "field 'mLlFinger' and method 'toFinger'");
    target.mLlFinger = Utils.castView(view, R.id.ll_finger, "field 'mLlFinger'", LinearLayout.class);
    viewFinger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinger();
      }
    });
    // Click-only rows have no field in the activity. Only the view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Handlers declared with a View parameter get the tapped view; toSecurityCode, toFinger,
        // toAddress and toLogoutAccount take none.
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
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'checkUpdate'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'toAddress'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout_account, "method 'toLogoutAccount'");
    viewLogoutAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogoutAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing later on already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds references to its views.
    target.svSwitch = null;
    target.tvMobile = null;
    target.tvCacheSize = null;
    target.tvSecurityCode = null;
    target.mLlSecurityCode = null;
    target.mLlFinger = null;

    // Removing each listener drops the views' references to the activity through the anonymous
    // listeners.
    viewSecurityCode.setOnClickListener(null);
    viewSecurityCode = null;
    viewFinger.setOnClickListener(null);
    viewFinger = null;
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
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewLogoutAccount.setOnClickListener(null);
    viewLogoutAccount = null;
  }
}
