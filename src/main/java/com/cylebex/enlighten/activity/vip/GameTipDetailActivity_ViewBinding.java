/*
 * Binds the game tip detail screen's views to GameTipDetailActivity's fields and routes taps to
 * it. The constructor finds each view under a root view, either the one given or the activity
 * window's decor view, and casts each to its field type. Taps on the collapse and praise icons go
 * through debouncing listeners that call target.close() and target.praise(v). unbind nulls every
 * bound field and detaches both listeners, and it may run only once.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class GameTipDetailActivity_ViewBinding implements Unbinder {
  private GameTipDetailActivity target;

  /**
   * Kept only so unbind can remove the collapse icon's click listener; praiseView plays the same
   * role for the praise icon.
   */
  private View collapseView;

  private View praiseView;

  @UiThread
  public GameTipDetailActivity_ViewBinding(GameTipDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTipDetailActivity_ViewBinding(final GameTipDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iftv_collapse, "field 'iftvCollapse' and method 'close'");
    target.iftvCollapse = Utils.castView(view, R.id.iftv_collapse, "field 'iftvCollapse'", IconFontTextView.class);
    collapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iftv_praise, "field 'iftvPraise' and method 'praise'");
    target.iftvPraise = Utils.castView(view, R.id.iftv_praise, "field 'iftvPraise'", IconFontTextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on, unlike close(), which takes no argument.
        target.praise(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTipDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iftvCollapse = null;
    target.iftvPraise = null;
    target.webView = null;
    target.errorView = null;
    target.loading = null;
    target.tvPraiseCount = null;

    // The listeners are removed as well as the fields cleared, so a tap arriving after unbind
    // cannot call into the activity.
    collapseView.setOnClickListener(null);
    collapseView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
