/*
 * Assigns ChatSettingActivity's clear-history view and sound checkbox from the layout by id, and
 * sets them back to null on unbind. The one-argument constructor searches from the window's decor
 * view, and a missing view makes the lookup throw.
 */
package com.minonix.rtoyapp.chat.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
    this.target = target;

    // tvClearHistory is a plain View field, so it is looked up without a type check.
    target.tvClearHistory = Utils.findRequiredView(source, R.id.tvClearHistory, "field 'tvClearHistory'");
    target.cbSoundHint = Utils.findRequiredViewAsType(source, R.id.cbSoundHint, "field 'cbSoundHint'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    // unbind nulls the target on its first call, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearHistory = null;
    target.cbSoundHint = null;
  }
}
