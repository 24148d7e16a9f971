/*
 * Binds WebViewActivity's views to its fields and connects three clickable views to handlers, each
 * receiving the clicked view. The detail view goes to toTaskDetail, the club detail view to
 * toClubDetail, and the back view to back. Binding happens entirely in the constructor. unbind
 * undoes it once, nulling ten target fields and removing the three listeners held here.
 */
package com.cylebex.enlighten.activity.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The three clickable views are kept apart from the target's fields so unbind can reach them
   * after the target reference is cleared.
   */
  private View tvDetailView;

  private View tvClubDetailView;

  private View ivBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // runs or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // errorView, loading and export are bound as plain View with no cast, so any widget type under
    // those ids is accepted.
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'toTaskDetail'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    // The clicked view is passed along to toTaskDetail. Debouncing drops rapid repeat clicks, so a
    // quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTaskDetail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_detail, "field 'tvClubDetail' and method 'toClubDetail'");
    target.tvClubDetail = Utils.castView(view, R.id.tv_club_detail, "field 'tvClubDetail'", TextView.class);
    tvClubDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClubDetail(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.export = Utils.findRequiredView(source, R.id.export, "field 'export'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    // The view is cast to IconFontTextView. A different widget type under iv_back makes binding
    // fail with an exception instead of a later crash.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", IconFontTextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing this.target first means a repeated unbind, or one after a failed clear, throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener holds the target, so removing them is what releases the activity from its
    // views.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvClubDetailView.setOnClickListener(null);
    tvClubDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
