/*
 * Connects a SharePosterMrcPcAdapter to the views of an inflated layout. The constructor looks up
 * each required view by id under the source view and stores it, already cast, into the adapter's
 * matching field, and unbind later nulls those same fields. The constructor must run before
 * unbind, and unbind may succeed only once for each binding object.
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
import com.cylebex.enlighten.view.ReadingSharePosterNewView;

public class SharePosterMrcPcAdapter_ViewBinding implements Unbinder {
    /**
     * Adapter whose fields get filled; unbind sets this to null, and that is how a repeated unbind
     * is detected.
     */
    public SharePosterMrcPcAdapter target;

    @UiThread
    public SharePosterMrcPcAdapter_ViewBinding(SharePosterMrcPcAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name is put into that error message.
        target.sdvQrcode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrcode'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.tvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'tvScanFor'", TextView.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
        target.readingSharePosterView = Utils.findRequiredViewAsType(source, R.id.reading_share_poster_view, "field 'readingSharePosterView'", ReadingSharePosterNewView.class);
        target.rlQrcodeHintContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_hint_container, "field 'rlQrcodeHintContainer'", RelativeLayout.class);
        target.rlQrcodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_container, "field 'rlQrcodeContainer'", RelativeLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // Stored as a plain View, so only its presence is checked and no type check is made.
        target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.ivTempSharePosterView = Utils.findRequiredViewAsType(source, R.id.iv_temp_share_poster_view, "field 'ivTempSharePosterView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterMrcPcAdapter target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binding holds no reference to the adapter
        // afterwards.
        this.target = null;

        // Every bound field goes back to null, so adapter code that runs after unbind must expect
        // null views.
        target.sdvQrcode = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvAction = null;
        target.tvScanFor = null;
        target.tvSlogan = null;
        target.readingSharePosterView = null;
        target.rlQrcodeHintContainer = null;
        target.rlQrcodeContainer = null;
        target.ivTop = null;
        target.layoutBottom = null;
        target.ivTempSharePosterView = null;
    }
}
