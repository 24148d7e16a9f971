/*
 * Binds WelcomeClassicalActivity's pager, indicator and content layout by finding each required
 * view under the given root and storing it in the activity's field; unbind clears those fields
 * again. No click listeners are set here, so the activity wires its own handlers.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.IndicatorLayout;

public class WelcomeClassicalActivity_ViewBinding implements Unbinder {
  public WelcomeClassicalActivity target;

  @UiThread
  public WelcomeClassicalActivity_ViewBinding(WelcomeClassicalActivity target) {
    // Searches from the window's decor view, so the activity must set its content view first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeClassicalActivity_ViewBinding(WelcomeClassicalActivity target, View source) {
    this.target = target;

    target.welPager = Utils.findRequiredViewAsType(source, R.id.wel_pager, "field 'welPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorLayout'", IndicatorLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeClassicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welPager = null;
    target.indicatorLayout = null;
    target.llContent = null;
  }
}
