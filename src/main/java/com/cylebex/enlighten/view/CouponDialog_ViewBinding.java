/*
 * Wires a CouponDialog to its content. It finds the coupon image, stores it in the dialog, and
 * routes its clicks to naviTo. The close control is routed to close. unbind detaches both
 * listeners and clears the image field, and may run only once.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CouponDialog_ViewBinding implements Unbinder {
    public CouponDialog target;

    public View couponView;
    public View closeView;

    @UiThread
    public CouponDialog_ViewBinding(CouponDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDialog_ViewBinding(final CouponDialog target, View source) {
        this.target = target;

        View view;
        // The image id must exist and be an ImageView, or binding throws.
        view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'naviTo'");
        target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.naviTo();
            }
        });
        // The close control is needed only for its click, so no field is set for it.
        view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDialog target = this.target;
        // Throws if bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoupon = null;

        // The listeners are detached before the stored view references are dropped.
        couponView.setOnClickListener(null);
        couponView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
