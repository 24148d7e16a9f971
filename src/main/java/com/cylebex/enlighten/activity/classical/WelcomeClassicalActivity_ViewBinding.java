/*
 * Fills the activity's three view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set, as onCreate does before ButterKnife.bind. Each lookup is required, so a missing
 * or wrongly typed view fails at bind time instead of leaving a null field.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.IndicatorLayout;

public class WelcomeClassicalActivity_ViewBinding implements Unbinder {
  private WelcomeClassicalActivity target;

  @UiThread
  public WelcomeClassicalActivity_ViewBinding(WelcomeClassicalActivity target) {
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
    // Unbinding a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welPager = null;
    target.indicatorLayout = null;
    target.llContent = null;
  }
}
