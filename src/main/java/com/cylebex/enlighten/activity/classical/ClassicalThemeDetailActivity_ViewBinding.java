/*
 * Binds the theme detail screen's views to fields on the activity, and clears those fields again
 * in unbind. The one-argument constructor searches from the window's decor view and hands off to
 * the two-argument one. That constructor looks up seven views by ID and class, failing if any is
 * absent or of the wrong type. unbind drops the stored activity first and then nulls each field.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public class ClassicalThemeDetailActivity_ViewBinding implements Unbinder {
  private ClassicalThemeDetailActivity target;

  @UiThread
  public ClassicalThemeDetailActivity_ViewBinding(ClassicalThemeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicalThemeDetailActivity_ViewBinding(ClassicalThemeDetailActivity target,
      View source) {
    // Kept so unbind can later null the fields of this same activity.
    this.target = target;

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
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ztvTheme = null;
    target.mtvEnTheme = null;
    target.themePager = null;
    target.sdvCurrent = null;
    target.sdvTarget = null;
    target.ivSymbol = null;
  }
}
