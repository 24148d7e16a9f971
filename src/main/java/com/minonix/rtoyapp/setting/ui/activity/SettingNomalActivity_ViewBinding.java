/*
 * Connects SettingNomalActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each id under the source view, throwing if a view is missing or
 * has the wrong type, and stores it on the activity. It also keeps the six clickable views in its
 * own fields after giving each a debouncing listener that calls onViewClick. unbind reverses this:
 * it nulls the activity's fields, removes the listeners, clears its own references, and may
 * succeed only once.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class SettingNomalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private SettingNomalActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View masterNameView;
  private View netConfigView;
  private View masterInfoView;
  private View masterRestartView;
  private View masterUnbindView;
  private View masterUpdateView;

  @UiThread
  public SettingNomalActivity_ViewBinding(SettingNomalActivity target_) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target_, target_.getWindow().getDecorView());
  }

  @UiThread
  public SettingNomalActivity_ViewBinding(final SettingNomalActivity target_, View source) {
    target = target_;

    target_.mMasterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'mMasterName'", TextView.class);
    target_.mIconSkip = Utils.findRequiredViewAsType(source, R.id.icon_skip, "field 'mIconSkip'", ImageView.class);
    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.layout_master_name, "field 'layoutMasterName' and method 'onViewClick'");
    target_.layoutMasterName = Utils.castView(view, R.id.layout_master_name, "field 'layoutMasterName'", LinearLayout.class);
    masterNameView = view;
    // Debounced so that quick repeated taps reach onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target_.onViewClick(view);
      }
    });
    target_.mMasterWifi = Utils.findRequiredViewAsType(source, R.id.master_wifi, "field 'mMasterWifi'", TextView.class);
    target_.iconSkipNet = Utils.findRequiredViewAsType(source, R.id.icon_skip_net, "field 'iconSkipNet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_net_config, "field 'layoutNetConfig' and method 'onViewClick'");
    target_.layoutNetConfig = Utils.castView(view, R.id.layout_net_config, "field 'layoutNetConfig'", LinearLayout.class);
    netConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target_.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_info, "field 'layoutMasterInfo' and method 'onViewClick'");
    target_.layoutMasterInfo = Utils.castView(view, R.id.layout_master_info, "field 'layoutMasterInfo'", RelativeLayout.class);
    masterInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target_.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_restart, "field 'layoutMasterRestart' and method 'onViewClick'");
    target_.layoutMasterRestart = Utils.castView(view, R.id.layout_master_restart, "field 'layoutMasterRestart'", RelativeLayout.class);
    masterRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target_.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_unbind, "field 'layoutMasterUnBindView' and method 'onViewClick'");
    target_.layoutMasterUnBindView = Utils.castView(view, R.id.layout_master_unbind, "field 'layoutMasterUnBindView'", LinearLayout.class);
    masterUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target_.onViewClick(view);
      }
    });
    target_.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", LinearLayout.class);
    target_.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target_.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target_.mMasterVersion = Utils.findRequiredViewAsType(source, R.id.master_version, "field 'mMasterVersion'", TextView.class);
    target_.mImDot = Utils.findRequiredViewAsType(source, R.id.im_dot, "field 'mImDot'", ImageView.class);
    target_.mUpdateTip = Utils.findRequiredViewAsType(source, R.id.update_tip, "field 'mUpdateTip'", TextView.class);
    // This row has no field on the activity, only the click handler, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.layout_master_update, "method 'onViewClick'");
    masterUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target_.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNomalActivity target_ = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target_ == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clears every bound field so the activity no longer holds layout views after unbinding.
    target_.mMasterName = null;
    target_.mIconSkip = null;
    target_.layoutMasterName = null;
    target_.mMasterWifi = null;
    target_.iconSkipNet = null;
    target_.layoutNetConfig = null;
    target_.layoutMasterInfo = null;
    target_.layoutMasterRestart = null;
    target_.layoutMasterUnBindView = null;
    target_.rootContainer = null;
    target_.scrollView = null;
    target_.rootView = null;
    target_.mMasterVersion = null;
    target_.mImDot = null;
    target_.mUpdateTip = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    masterNameView.setOnClickListener(null);
    masterNameView = null;
    netConfigView.setOnClickListener(null);
    netConfigView = null;
    masterInfoView.setOnClickListener(null);
    masterInfoView = null;
    masterRestartView.setOnClickListener(null);
    masterRestartView = null;
    masterUnbindView.setOnClickListener(null);
    masterUnbindView = null;
    masterUpdateView.setOnClickListener(null);
    masterUpdateView = null;
  }
}
