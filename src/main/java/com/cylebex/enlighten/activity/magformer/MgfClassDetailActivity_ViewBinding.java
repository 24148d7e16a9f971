/*
 * Connects the activity's annotated fields and click methods to its layout. The constructor looks
 * up each view by id, casts it to the field's type and assigns it, then attaches debounced
 * listeners that call share() and beginToLearnClass(). unbind() undoes this once by nulling every
 * field and removing both listeners; a second call throws.
 */
package com.cylebex.enlighten.activity.magformer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;

public class MgfClassDetailActivity_ViewBinding implements Unbinder {
  private MgfClassDetailActivity target;

  private View shareView;

  private View beginToLearnView;

  @UiThread
  public MgfClassDetailActivity_ViewBinding(MgfClassDetailActivity target) {
    // The decor view is the search root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfClassDetailActivity_ViewBinding(final MgfClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // or the view is not of the field's type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NoScrollWebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.export = Utils.findRequiredView(source, R.id.export, "field 'export'");
    target.sdvShimmer = Utils.findRequiredViewAsType(source, R.id.sdv_shimmer, "field 'sdvShimmer'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'mTitle'", TextView.class);
    target.mSdvHeadImg = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'mSdvHeadImg'", SimpleDraweeView.class);
    target.mSdvBgImg = Utils.findRequiredViewAsType(source, R.id.sdv_bg_image, "field 'mSdvBgImg'", ImageView.class);
    // The share icon is looked up once and serves as both the mShareView field and the share()
    // click target.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mShareView' and method 'share'");
    target.mShareView = Utils.castView(view, R.id.img_share, "field 'mShareView'", ImageView.class);
    // Kept so that unbind can remove the listener after the field has been nulled.
    shareView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls share() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    target.llScrollContent = Utils.findRequiredViewAsType(source, R.id.ll_scroll_content, "field 'llScrollContent'", LinearLayout.class);
    // The start button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_begin_to_learn, "method 'beginToLearnClass'");
    beginToLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.beginToLearnClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfClassDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.flContent = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.export = null;
    target.sdvShimmer = null;
    target.mTitle = null;
    target.mSdvHeadImg = null;
    target.mSdvBgImg = null;
    target.mShareView = null;
    target.llScrollContent = null;

    // Removing the listeners drops the views' references to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    beginToLearnView.setOnClickListener(null);
    beginToLearnView = null;
  }
}
