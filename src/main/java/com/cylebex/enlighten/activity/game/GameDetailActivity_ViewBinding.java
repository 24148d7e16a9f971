/*
 * Binds the views of a game detail screen onto fields of a GameDetailActivity and routes clicks on
 * three views to its share, praise and complete methods. The two-argument constructor looks up
 * each view by id under a root view and fails if one is missing or has the wrong type. The
 * one-argument form uses the activity window's decor view as that root. unbind reverses all of
 * this: it nulls every bound field and removes the three click listeners, so it must follow
 * construction and may run only once.
 */
package com.cylebex.enlighten.activity.game;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private GameDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; praiseView and completeView below
   * exist for the same reason.
   */
  private View shareView;

  private View praiseView;

  private View completeView;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    // Reused for the three lookups that need a click listener, whether or not they also fill a
    // field.
    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    // The message names both the field and the method, so an error for a missing view reports both
    // uses of it.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", IconFontTextView.class);
    shareView = view;
    // The ButterKnife debouncing listener drops repeat clicks that arrive in quick succession
    // before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'praise'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", IconFontTextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.praise(v);
      }
    });
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_game_detail_banner, "field 'mBanner'", BGABanner.class);
    // ll_share fills no field; it is looked up only so the complete handler can be attached to it.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'complete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second call throws, so callers must unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.sdvImage = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.ivShare = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;
    target.scrollView = null;
    target.tvShareTitle = null;
    target.mBanner = null;

    // Removing the listeners keeps these views from still reaching the target through the
    // anonymous handlers.
    shareView.setOnClickListener(null);
    shareView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
