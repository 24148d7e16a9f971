/*
 * Connects CertificateDialog's eleven annotated view fields and its single click handler to views
 * found under a source view. unbind() nulls those fields and removes the listener. The
 * one-argument constructor searches the dialog's decor view. The two-argument form takes any root,
 * such as the inflated layout passed by the dialog itself.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class CertificateDialog_ViewBinding implements Unbinder {
    private CertificateDialog target;

    private View viewTvYes;

    @UiThread
    public CertificateDialog_ViewBinding(CertificateDialog target) {
        // This is only usable once a content view is set, since lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificateDialog_ViewBinding(final CertificateDialog target, View source) {
        this.target = target;

        // Each required lookup checks both that the id exists and that the view has the stated
        // type. It stops with a message naming the field if either check fails, so layout changes
        // show up at bind time.
        target.sdvBabyAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
        target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCourseTheme = Utils.findRequiredViewAsType(source, R.id.tv_course_theme, "field 'tvCourseTheme'", TextView.class);
        target.tvCourseCode = Utils.findRequiredViewAsType(source, R.id.tv_course_code, "field 'tvCourseCode'", TextView.class);
        target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
        target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
        target.llNeedFeeContainer = Utils.findRequiredViewAsType(source, R.id.ll_need_fee_container, "field 'llNeedFeeContainer'", LinearLayout.class);
        target.tvNeedFee = Utils.findRequiredViewAsType(source, R.id.tv_need_fee, "field 'tvNeedFee'", TextView.class);
        View view;
        // The view is kept only so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onYes'");
        viewTvYes = view;
        // Debouncing drops repeated taps that arrive too quickly, so onYes runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYes();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificateDialog target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All bound fields are nulled. Any dialog method that touches them after unbind would see
        // null views.
        target.sdvBabyAvatar = null;
        target.tvBabyName = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvCourseTheme = null;
        target.tvCourseCode = null;
        target.tvCenterName = null;
        target.tvCertificate = null;
        target.ivQrCode = null;
        target.llNeedFeeContainer = null;
        target.tvNeedFee = null;

        // Clearing the listener removes the last reference from the button back to the dialog.
        viewTvYes.setOnClickListener(null);
        viewTvYes = null;
    }
}
