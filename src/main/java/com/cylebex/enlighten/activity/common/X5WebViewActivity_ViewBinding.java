/*
 * ButterKnife-style view binding for X5WebViewActivity. The constructor finds each required view
 * by id in the source view (the window's decor view by default) and assigns it to an activity
 * field. It also attaches debounced click listeners that forward to the activity's handler
 * methods. The clicked views are kept in this object's fields so unbind can detach their
 * listeners, clear every bound field and mark the binding as spent.
 */
package com.cylebex.enlighten.activity.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class X5WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks an already released binding.
   */
  public X5WebViewActivity targetActivity;

  /**
   * The clickable views are held separately because unbind must remove their listeners after the
   * activity fields are nulled.
   */
  public View tvDetailView;

  public View tvClubDetailView;

  public View ivBackView;

  public View itvCancelView;

  public View tvOpenPushView;

  @UiThread
  public X5WebViewActivity_ViewBinding(X5WebViewActivity target) {
    // Searching the decor view means the layout must already be set on the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebViewActivity_ViewBinding(final X5WebViewActivity target, View source) {
    this.targetActivity = target;

    View view;
    // The description string only goes into the exception message raised when the id is missing or
    // has the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'toTaskDetail'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so one rapid double tap calls toTaskDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTaskDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_detail, "field 'tvClubDetail' and method 'toClubDetail'");
    target.tvClubDetail = Utils.castView(view, R.id.tv_club_detail, "field 'tvClubDetail'", TextView.class);
    tvClubDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClubDetail(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.export = Utils.findRequiredView(source, R.id.export, "field 'export'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", IconFontTextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.itv_cancel, "field 'itvCancel' and method 'toCancelPushDialog'");
    target.itvCancel = Utils.castView(view, R.id.itv_cancel, "field 'itvCancel'", IconFontTextView.class);
    itvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCancelPushDialog(p0);
      }
    });
    target.clPush = Utils.findRequiredViewAsType(source, R.id.cl_push, "field 'clPush'", ConstraintLayout.class);
    target.tvX5WebViewDebug = Utils.findRequiredViewAsType(source, R.id.x5_webView_debug, "field 'tvX5WebViewDebug'", TextView.class);
    // This view gets only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_open_push, "method 'toPushSetting'");
    tvOpenPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPushSetting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebViewActivity target = targetActivity;
    // A second unbind throws here instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later call sees the binding as
    // released.
    targetActivity = null;

    target.mWebView = null;
    target.errorView = null;
    target.tvDetail = null;
    target.tvClubDetail = null;
    target.tvTitle = null;
    target.loading = null;
    target.export = null;
    target.ivBack = null;
    target.rlTitleContainer = null;
    target.llRoot = null;
    target.itvCancel = null;
    target.clPush = null;
    target.tvX5WebViewDebug = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvClubDetailView.setOnClickListener(null);
    tvClubDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itvCancelView.setOnClickListener(null);
    itvCancelView = null;
    tvOpenPushView.setOnClickListener(null);
    tvOpenPushView = null;
  }
}
