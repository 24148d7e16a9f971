/*
 * Looks up the exchange-result screen's title, icon, text, back button and section list views in a
 * root view and stores them in the activity's fields. It then routes taps on one text view to the
 * activity's clickEvent(). The activity must not read those fields after unbind() has set them to
 * null.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * Binds the activity's views and the tv_add_cylebex click. unbind() undoes this once and throws if
 * it is called again.
 */
public class ExchangeResultActivityNew_ViewBinding implements Unbinder {
	/**
	 * Held so unbind() can reach the activity; setting it to null is what makes a second unbind()
	 * call fail.
	 */
	public ExchangeResultActivityNew target;

	public View addCylebexView;

	@UiThread
	public ExchangeResultActivityNew_ViewBinding(ExchangeResultActivityNew target) {
		// With only the activity given, the window's decor view is the root searched, so every id
		// below must exist in the layout already set on that window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ExchangeResultActivityNew_ViewBinding(final ExchangeResultActivityNew target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent or the view is not of the requested class; the
		// quoted text names the field in that error.
		target.mExchangeMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_main_title, "field 'mExchangeMainTitle'", TextView.class);
		target.mClassIcon = Utils.findRequiredViewAsType(source, R.id.sd_exchange_icon, "field 'mClassIcon'", SimpleDraweeView.class);
		target.mExchangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'mExchangeTitle'", TextView.class);
		target.mExchangeClass = Utils.findRequiredViewAsType(source, R.id.tv_exchange_content, "field 'mExchangeClass'", TextView.class);
		target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", IconFontTextView.class);
		target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", RecyclerView.class);
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
		// The clicked view is kept in addCylebexView so unbind() can detach its listener. The
		// debouncing listener drops rapid repeat taps.
		view = Utils.findRequiredView(source, R.id.tv_add_cylebex, "method 'clickEvent'");
		addCylebexView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Calls clickEvent() without the tapped view, so the handler takes no argument.
				target.clickEvent();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ExchangeResultActivityNew target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mExchangeMainTitle = null;
		target.mClassIcon = null;
		target.mExchangeTitle = null;
		target.mExchangeClass = null;
		target.mBack = null;
		target.rvSection = null;
		target.ivIcon = null;
		target.tvTitle = null;
		target.tvSubtitle = null;

		// The listener is cleared before the field so the view no longer holds the anonymous
		// listener, which captures the activity.
		addCylebexView.setOnClickListener(null);
		addCylebexView = null;
	}
}
