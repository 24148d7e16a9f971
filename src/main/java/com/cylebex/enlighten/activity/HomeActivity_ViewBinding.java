/*
 * ButterKnife binding for HomeActivity. The constructor looks up the view pager, the magic
 * indicator and the indicator container by id and assigns them to the activity's fields. unbind
 * clears those fields again and can be used only once.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
	private HomeActivity target;

	@UiThread
	public HomeActivity_ViewBinding(HomeActivity target) {
		// With no source view given, lookups search the whole window decor view, so the activity's
		// content must already be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HomeActivity_ViewBinding(HomeActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an exception naming the field if the id is missing or
		// has another view type, so each layout used here must contain all three ids.
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.mFlIndicator = Utils.findRequiredViewAsType(source, R.id.fl_indicator, "field 'mFlIndicator'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeActivity target = this.target;
		// A second unbind call finds target already null and throws instead of silently doing
		// nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mViewPager = null;
		target.magicIndicator = null;
		target.mFlIndicator = null;
	}
}
