/*
 * Looks up the month-age view pager of a MonthAgeListActivity, stores it in the activity's field,
 * and later clears it. The one-argument constructor searches the window's decor view, so it must
 * run after the layout is set. A missing or wrongly typed view throws, and a second unbind throws.
 */
package com.cylebex.enlighten.activity.courses.core.monthage;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MonthAgeViewPager;

public final class MonthAgeListActivity_ViewBinding implements Unbinder {
  public MonthAgeListActivity target;

  @UiThread
  public MonthAgeListActivity_ViewBinding(MonthAgeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthAgeListActivity_ViewBinding(MonthAgeListActivity target, View source) {
    this.target = target;

    target.vpMonthAge = Utils.findRequiredViewAsType(source, R.id.vp_month_age, "field 'vpMonthAge'", MonthAgeViewPager.class);
  }

  @Override
  public void unbind() {
    MonthAgeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMonthAge = null;
  }
}
