/*
 * Connects a CertificationViewUtils to the views of an inflated layout and later disconnects them.
 * The constructor looks up each view by id in source and stores it in the matching public field of
 * target. If a view is missing or of the wrong type, the lookup fails and names the field in its
 * error text. unbind clears target and sets every one of those fields to null so the views can be
 * released; a second unbind throws IllegalStateException.
 */
package com.cylebex.enlighten.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CertificationViewUtils_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  public CertificationViewUtils target;

  @UiThread
  public CertificationViewUtils_ViewBinding(CertificationViewUtils target, View source) {
    this.target = target;

    // Each lookup must succeed for the constructor to finish; typed lookups also check the view
    // class, so iv_bg must be an ImageView.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.ivCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'ivCertification'", ImageView.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvNameDivide = Utils.findRequiredViewAsType(source, R.id.tv_name_divide, "field 'tvNameDivide'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_hint_name, "field 'tvName'", TextView.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_hint, "field 'tvQrcode'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_slogan, "field 'tvSkuName'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlBorderLayout = Utils.findRequiredViewAsType(source, R.id.rl_border, "field 'rlBorderLayout'", RelativeLayout.class);
    // Plain View fields need no cast, so findRequiredView is used without a type.
    target.vBorder = Utils.findRequiredView(source, R.id.v_border, "field 'vBorder'");
    target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    target.tvDateTag = Utils.findRequiredViewAsType(source, R.id.tv_date_tag, "field 'tvDateTag'", TextView.class);
    target.vNameLine = Utils.findRequiredView(source, R.id.v_name_line, "field 'vNameLine'");
    target.vDateLine = Utils.findRequiredView(source, R.id.v_date_line, "field 'vDateLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationViewUtils target = this.target;
    // Clearing the reference before the fields makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are set to null; data fields such as name and listener keep their
    // values.
    target.ivBg = null;
    target.tvTag = null;
    target.ivCompany = null;
    target.ivCertification = null;
    target.tvFamilyName = null;
    target.tvChildName = null;
    target.tvNameDivide = null;
    target.tvName = null;
    target.tvQrcode = null;
    target.tvSkuName = null;
    target.tvPreferential = null;
    target.ivQrcode = null;
    target.tvDate = null;
    target.rlBorderLayout = null;
    target.vBorder = null;
    target.tvNameTag = null;
    target.tvDateTag = null;
    target.vNameLine = null;
    target.vDateLine = null;
  }
}
