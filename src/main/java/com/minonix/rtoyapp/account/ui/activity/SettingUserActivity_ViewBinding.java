/*
 * Binds SettingUserActivity's avatar, name, phone and cache views and its four editable layout
 * rows to fields. Clicks on those four rows and on the clear-cache, advice, logout and about rows
 * go to the activity's onViewClick. The last four rows have no field in the activity and are
 * reachable only through this binding's own references. That is why unbind clears listeners
 * through the saved views and not through the activity's fields. Create it after the activity's
 * content is inflated, and call unbind once; a second call throws.
 */
package com.minonix.rtoyapp.account.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.view.CircleImageView;

public class SettingUserActivity_ViewBinding implements Unbinder {
  private SettingUserActivity target;

  /**
   * Duplicate of target.layoutAvatar, kept so unbind can still reach the view after nulling the
   * activity field.
   */
  private View viewLayoutAvatar;

  private View viewLayoutUserName;

  private View viewLayoutUpdatePhone;

  private View viewLayoutUpdatePwd;

  private View viewClearCache;

  private View viewAdvice;

  private View viewLoginOut;

  private View viewAbout;

  @UiThread
  public SettingUserActivity_ViewBinding(SettingUserActivity target) {
    // Uses the window decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUserActivity_ViewBinding(final SettingUserActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the description text if the layout lacks this id, so every listed id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onViewClick'");
    target.layoutAvatar = view;
    viewLayoutAvatar = view;
    // Each listener forwards to the one onViewClick, which switches on the view id; debouncing
    // drops a second click that arrives before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_name, "field 'layoutName' and method 'onViewClick'");
    target.layoutName = view;
    viewLayoutUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update_phone, "field 'layoutUpdatePhone' and method 'onViewClick'");
    target.layoutUpdatePhone = view;
    viewLayoutUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update_pwd, "field 'layoutUpdatePwd' and method 'onViewClick'");
    target.layoutUpdatePwd = view;
    viewLayoutUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mImAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mImAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // This row gets only a listener and no activity field, so the saved reference is its only
    // handle.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advice, "method 'onViewClick'");
    viewAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onViewClick'");
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingUserActivity target = this.target;
    // Target is cleared first, so a repeat call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAvatar = null;
    target.layoutName = null;
    target.layoutUpdatePhone = null;
    target.layoutUpdatePwd = null;
    target.mImAvatar = null;
    target.mName = null;
    target.mPhone = null;
    target.tvCache = null;

    // Listeners are removed through the saved views; the activity's fields were already nulled
    // above, and the last four rows never had fields.
    viewLayoutAvatar.setOnClickListener(null);
    viewLayoutAvatar = null;
    viewLayoutUserName.setOnClickListener(null);
    viewLayoutUserName = null;
    viewLayoutUpdatePhone.setOnClickListener(null);
    viewLayoutUpdatePhone = null;
    viewLayoutUpdatePwd.setOnClickListener(null);
    viewLayoutUpdatePwd = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAdvice.setOnClickListener(null);
    viewAdvice = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
