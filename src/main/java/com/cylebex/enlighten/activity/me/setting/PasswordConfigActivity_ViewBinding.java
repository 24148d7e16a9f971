/*
 * Binds two views of the password settings activity, a reset-password row and a switch, from a
 * root view, which is the window's decor view by default. unbind clears both fields and nulls
 * target first, so a second call throws IllegalStateException. No click handlers are wired here.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.enlighten.R;

public final class PasswordConfigActivity_ViewBinding implements Unbinder {
  public PasswordConfigActivity target;

  @UiThread
  public PasswordConfigActivity_ViewBinding(PasswordConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordConfigActivity_ViewBinding(PasswordConfigActivity target, View source) {
    this.target = target;

    target.resetPassLl = Utils.findRequiredViewAsType(source, R.id.ll_reset_pass, "field 'resetPassLl'", LinearLayout.class);
    // Both lookups are required, so a layout that lacks either id fails while binding.
    target.scorePaySwitch = Utils.findRequiredViewAsType(source, R.id.scorePaySwitch, "field 'scorePaySwitch'", SwitchView.class);
  }

  @Override
  public void unbind() {
    PasswordConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPassLl = null;
    target.scorePaySwitch = null;
  }
}
