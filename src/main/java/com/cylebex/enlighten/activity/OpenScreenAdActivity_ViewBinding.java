/*
 * Connects the open-screen ad activity's fields and click handlers to views found in its layout,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and stores
 * it into the activity's package-visible fields. It also attaches debouncing click listeners to
 * the image and to the counter. Those two clickable views are kept here as well, so that unbind
 * can detach their listeners.
 */
package com.cylebex.enlighten.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class OpenScreenAdActivity_ViewBinding implements Unbinder {
  private OpenScreenAdActivity target;

  private View adBgView;

  private View countView;

  @UiThread
  public OpenScreenAdActivity_ViewBinding(OpenScreenAdActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenScreenAdActivity_ViewBinding(final OpenScreenAdActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.sdv_ad_bg, "field 'mSdvAdBg' and method 'goLink'");
    target.mSdvAdBg = Utils.castView(view, R.id.sdv_ad_bg, "field 'mSdvAdBg'", SimpleDraweeView.class);
    adBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'mTvCount' and method 'countViewOnClick'");
    target.mTvCount = Utils.castView(view, R.id.tv_count, "field 'mTvCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countViewOnClick();
      }
    });
    target.mBottonView = Utils.findRequiredViewAsType(source, R.id.tv_bottom_view, "field 'mBottonView'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenScreenAdActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvAdBg = null;
    target.mTvCount = null;
    target.mBottonView = null;
    target.mRootView = null;

    // Detaching the listeners drops their references to the activity, whose field was already
    // cleared above.
    adBgView.setOnClickListener(null);
    adBgView = null;
    countView.setOnClickListener(null);
    countView = null;
  }
}
