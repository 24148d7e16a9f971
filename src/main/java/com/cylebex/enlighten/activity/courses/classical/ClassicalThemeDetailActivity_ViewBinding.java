/*
 * Looks up each bound view of the activity's layout by id, assigns it to the matching field, and
 * clears all the fields again on unbind.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public class ClassicalThemeDetailActivity_ViewBinding implements Unbinder {
  public ClassicalThemeDetailActivity target;

  @UiThread
  public ClassicalThemeDetailActivity_ViewBinding(ClassicalThemeDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicalThemeDetailActivity_ViewBinding(ClassicalThemeDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.ztvTheme = Utils.findRequiredViewAsType(source, R.id.ztv_theme, "field 'ztvTheme'", ZhTextView.class);
    target.mtvEnTheme = Utils.findRequiredViewAsType(source, R.id.mtv_en_theme, "field 'mtvEnTheme'", MDTextView.class);
    target.themePager = Utils.findRequiredViewAsType(source, R.id.theme_pager, "field 'themePager'", ViewPager.class);
    target.sdvCurrent = Utils.findRequiredViewAsType(source, R.id.sdv_current, "field 'sdvCurrent'", ImageView.class);
    target.sdvTarget = Utils.findRequiredViewAsType(source, R.id.sdv_target, "field 'sdvTarget'", ImageView.class);
    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.iv_classical_note, "field 'ivSymbol'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicalThemeDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ztvTheme = null;
    target.mtvEnTheme = null;
    target.themePager = null;
    // The activity trades sdvCurrent and sdvTarget at runtime, so each line clears whichever view
    // the field holds at that moment.
    target.sdvCurrent = null;
    target.sdvTarget = null;
    target.ivSymbol = null;
  }
}
