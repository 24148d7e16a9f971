/*
 * Binds views from a layout into the fields of a GameDetailActivity and routes the praise icon's
 * clicks to its praise method. The constructor finds each view by id in the given source view, and
 * throws an exception naming the field when a view is absent or of the wrong type. The praise view
 * is also kept here so that unbind can later detach its listener. unbind is meant to run once;
 * after it the activity's view fields are null, and a second call throws.
 */
package com.cylebex.enlighten.activity.content.game;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class GameDetailActivity_ViewBinding implements Unbinder {
  public GameDetailActivity target;

  public View praiseView;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or its view is not of the given class;
    // the quoted text only labels the field in that error.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    // The praise view is fetched untyped first because the same raw view is needed both for the
    // typed field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'praise'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", IconFontTextView.class);
    praiseView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap does
    // not call praise several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.praise(clickedView);
      }
    });
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_game_detail_banner, "field 'mBanner'", BGABanner.class);
    target.layoutBottomLock = Utils.findRequiredViewAsType(source, R.id.layout_bottom_lock, "field 'layoutBottomLock'", ConstraintLayout.class);
    target.clContact = Utils.findRequiredViewAsType(source, R.id.cl_contact, "field 'clContact'", ConstraintLayout.class);
    target.tvLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_title, "field 'tvLockTitle'", TextView.class);
    target.tvLockDesc = Utils.findRequiredViewAsType(source, R.id.tv_lock_desc, "field 'tvLockDesc'", TextView.class);
    target.tvLockEvent = Utils.findRequiredViewAsType(source, R.id.tv_lock_event, "field 'tvLockEvent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // Clearing target first makes unbind one-shot: a later call finds null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.sdvImage = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;
    target.scrollView = null;
    target.mBanner = null;
    target.layoutBottomLock = null;
    target.clContact = null;
    target.tvLockTitle = null;
    target.tvLockDesc = null;
    target.tvLockEvent = null;

    // Removing the listener drops the view's hold on the anonymous listener, which references the
    // activity.
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
