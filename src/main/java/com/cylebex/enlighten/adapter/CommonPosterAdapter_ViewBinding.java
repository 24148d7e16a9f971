/*
 * Looks up the nine views of the share poster layout by id and stores them in the matching fields
 * of a CommonPosterAdapter, then clears them again on unbind. ButterKnife.bind in initView reaches
 * this class through the (target, View) constructor, and the returned Unbinder is what destroy
 * later calls.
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

public class CommonPosterAdapter_ViewBinding implements Unbinder {
  public CommonPosterAdapter target;

  @UiThread
  public CommonPosterAdapter_ViewBinding(CommonPosterAdapter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated poster layout or holds a view of
    // another type, so the layout must contain all nine ids.
    target.sdvQrcode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrcode'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'tvScanFor'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", ImageView.class);
    target.rlQrcodeHintContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_hint_container, "field 'rlQrcodeHintContainer'", RelativeLayout.class);
    target.rlQrcodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_container, "field 'rlQrcodeContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPosterAdapter target = this.target;
    // A second unbind throws because target was already cleared, so each binding supports one
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the adapter's image load callbacks see null views and skip setting
    // bitmaps.
    target.sdvQrcode = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvAction = null;
    target.tvScanFor = null;
    target.tvSlogan = null;
    target.sdvCover = null;
    target.rlQrcodeHintContainer = null;
    target.rlQrcodeContainer = null;
  }
}
