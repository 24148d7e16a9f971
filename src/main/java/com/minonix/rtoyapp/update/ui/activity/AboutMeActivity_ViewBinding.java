package com.minonix.rtoyapp.update.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

/**
 * Connects AboutMeActivity's view fields to views found in a source view and routes taps on
 * rl_version to onViewClick through a debouncing listener. unbind undoes both and can run only
 * once.
 */
public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View clickableView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    target.mImNew = Utils.findRequiredViewAsType(source, R.id.im_version_new, "field 'mImNew'", ImageView.class);
    target.mTvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_new, "field 'mTvNewVersion'", TextView.class);
    // rl_version is looked up once and serves as both the field and the click target. It is kept
    // in clickableView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClick'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.llVersion = null;
    target.mImNew = null;
    target.mTvNewVersion = null;
    target.rlVersion = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
