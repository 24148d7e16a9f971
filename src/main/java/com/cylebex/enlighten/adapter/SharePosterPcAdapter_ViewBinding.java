/*
 * Binds the twelve view fields that SharePosterPcAdapter annotates to the views with matching ids
 * under a source view, and clears them again on unbind. ButterKnife.bind in the adapter's
 * constructor creates this binding, and the adapter's onDestroy calls its unbind.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

public class SharePosterPcAdapter_ViewBinding implements Unbinder {
    /**
     * Adapter being filled; unbind sets this to null to mark the binding as spent.
     */
    public SharePosterPcAdapter target;

    @UiThread
    public SharePosterPcAdapter_ViewBinding(SharePosterPcAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a view passed
        // to the adapter must provide all of these ids.
        target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", MrcBookView.class);
        target.tvBookSolgan = Utils.findRequiredViewAsType(source, R.id.tv_book_solgan, "field 'tvBookSolgan'", TextView.class);
        target.sdvQrcode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrcode'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.tvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'tvScanFor'", TextView.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
        target.rlQrcodeHintContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_hint_container, "field 'rlQrcodeHintContainer'", RelativeLayout.class);
        target.rlQrcodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_container, "field 'rlQrcodeContainer'", RelativeLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // Kept as a plain View, so only its presence is checked.
        target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterPcAdapter target = this.target;
        // A second unbind throws; the adapter's onDestroy avoids this by nulling its unbinder
        // after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the adapter's image callbacks find sdvQrcode and ivTop null and
        // skip their updates.
        target.ivBook = null;
        target.tvBookSolgan = null;
        target.sdvQrcode = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvAction = null;
        target.tvScanFor = null;
        target.tvSlogan = null;
        target.rlQrcodeHintContainer = null;
        target.rlQrcodeContainer = null;
        target.ivTop = null;
        target.layoutBottom = null;
    }
}
