/*
 * Connects MobileActivity's tvMobile field and the taps on its change-number and
 * revoke-authorization text views. The two tapped views are kept so unbind() can remove their
 * listeners, and unbind() throws if target is already null.
 */
package com.cylebex.enlighten.activity.me.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MobileActivity_ViewBinding implements Unbinder {
	public MobileActivity target;

	public View changeMobileView;
	public View cancelMobileView;

	@UiThread
	public MobileActivity_ViewBinding(MobileActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MobileActivity_ViewBinding(final MobileActivity target, View source) {
		this.target = target;

		View view;
		target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_change_mobile, "method 'enterChangeMobile'");
		changeMobileView = view;
		// The debouncing listener ignores a tap arriving right after another, so a fast double tap
		// does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The tapped view is forwarded to enterChangeMobile, while cancelMobile is called
				// with no argument.
				target.enterChangeMobile(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel_mobile, "method 'cancelMobile'");
		cancelMobileView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelMobile();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MobileActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvMobile = null;

		// Removing the listeners drops their captured reference to the activity.
		changeMobileView.setOnClickListener(null);
		changeMobileView = null;
		cancelMobileView.setOnClickListener(null);
		cancelMobileView = null;
	}
}
