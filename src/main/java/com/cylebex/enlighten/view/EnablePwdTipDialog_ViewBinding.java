/*
 * Connects EnablePwdTipDialog to its layout. The constructor fills tvEnablePwd and sends
 * close-button clicks to close(View) through a debouncing listener, which drops rapid repeat taps.
 * A view missing from the layout makes the constructor throw.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class EnablePwdTipDialog_ViewBinding implements Unbinder {
  public EnablePwdTipDialog target;

  public View closeBtnView;

  @UiThread
  public EnablePwdTipDialog_ViewBinding(EnablePwdTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvEnablePwd = Utils.findRequiredViewAsType(source, R.id.tvEnablePwd, "field 'tvEnablePwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'close'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so it may run only once.
    EnablePwdTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnablePwd = null;

    // Only the close button's listener is cleared here; the click listener initView puts on
    // tvEnablePwd is left alone.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
