/*
 * Binds the poster views of a CustomMePosterAdapter. The constructor looks up each view by
 * resource id inside a source view and stores it in the matching adapter field, and unbind sets
 * those fields back to null. The constructor is marked to run on the UI thread. unbind can succeed
 * only once, because it clears the stored target before anything else, so a second call throws
 * IllegalStateException.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class CustomMePosterAdapter_ViewBinding implements Unbinder {
    /**
     * Adapter whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private CustomMePosterAdapter target;

    @UiThread
    public CustomMePosterAdapter_ViewBinding(CustomMePosterAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the view to the given
        // class. The quoted field name goes into the exception raised when the view is missing or
        // has another type, so a layout lacking any of these ids fails here rather than at first
        // use.
        target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", ImageView.class);
        target.zhTopTitle = Utils.findRequiredViewAsType(source, R.id.zh_top_title, "field 'zhTopTitle'", ZhTextView.class);
        target.tvTopTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_title_desc, "field 'tvTopTitleDesc'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.ivCylebex = Utils.findRequiredViewAsType(source, R.id.ic_cylebex, "field 'ivCylebex'", ImageView.class);
        target.sdvQrcode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrcode'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.tvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'tvScanFor'", TextView.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'tvDayUnit'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llUserInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_info_container, "field 'llUserInfoContainer'", LinearLayout.class);
        target.tvEditPoster = Utils.findRequiredViewAsType(source, R.id.tv_edit_poster, "field 'tvEditPoster'", ZhTextView.class);
        target.rlQrcodeHintContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_hint_container, "field 'rlQrcodeHintContainer'", RelativeLayout.class);
        target.rlQrcodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_container, "field 'rlQrcodeContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the field assignments below still reach the
        // adapter after this.target is cleared.
        CustomMePosterAdapter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so any later call to unbind
        // fails the null check above instead of clearing again.
        this.target = null;

        // After this, adapter code that reads any of these view fields gets null, so it must not
        // touch them once unbind has run.
        target.sdvBg = null;
        target.zhTopTitle = null;
        target.tvTopTitleDesc = null;
        target.tvDay = null;
        target.sdvAvatar = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.rvPhotos = null;
        target.ivCylebex = null;
        target.sdvQrcode = null;
        target.tvName = null;
        target.tvAction = null;
        target.tvScanFor = null;
        target.tvSlogan = null;
        target.rlPhoto = null;
        target.ivIcon = null;
        target.ivLogo = null;
        target.tvDayUnit = null;
        target.llContent = null;
        target.llUserInfoContainer = null;
        target.tvEditPoster = null;
        target.rlQrcodeHintContainer = null;
        target.rlQrcodeContainer = null;
    }
}
