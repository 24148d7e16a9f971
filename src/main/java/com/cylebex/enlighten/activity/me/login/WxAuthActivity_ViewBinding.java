/*
 * Hooks the iv_wx_auth view's taps to WxAuthActivity.wxAuth through a debouncing listener, keeping
 * that view so unbind() can clear its listener.
 */
package com.cylebex.enlighten.activity.me.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class WxAuthActivity_ViewBinding implements Unbinder {

	public WxAuthActivity target;

	public View wxAuthView;

	@UiThread
	public WxAuthActivity_ViewBinding(WxAuthActivity target) {
		// The decor view is the search root, so the activity's layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WxAuthActivity_ViewBinding(final WxAuthActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_wx_auth, "method 'wxAuth'");
		wxAuthView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.wxAuth(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		WxAuthActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind() call throw instead of touching the
		// already-cleared view.
		this.target = null;

		wxAuthView.setOnClickListener(null);
		wxAuthView = null;
	}
}
