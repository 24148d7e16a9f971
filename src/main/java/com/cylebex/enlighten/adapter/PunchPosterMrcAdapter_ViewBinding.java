/*
 * Binds the annotated view fields of a PunchPosterMrcAdapter to the views inside a poster layout,
 * and releases them again under ButterKnife's Unbinder contract. The constructor resolves
 * seventeen ids in source and writes each view into the target; unbind sets those same fields to
 * null once. The target reference is the only state and guards against a second unbind.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

public class PunchPosterMrcAdapter_ViewBinding implements Unbinder {
  public PunchPosterMrcAdapter target;

  @UiThread
  public PunchPosterMrcAdapter_ViewBinding(PunchPosterMrcAdapter target, View source) {
    this.target = target;

    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", MrcBookView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookSolgan = Utils.findRequiredViewAsType(source, R.id.tv_book_solgan, "field 'tvBookSolgan'", TextView.class);
    target.tvBookReadDay = Utils.findRequiredViewAsType(source, R.id.tv_book_read_day, "field 'tvBookReadDay'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
    target.sdvQrcode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrcode'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'tvScanFor'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.rlQrcodeHintContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_hint_container, "field 'rlQrcodeHintContainer'", RelativeLayout.class);
    target.rlQrcodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_container, "field 'rlQrcodeContainer'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields means a repeated call fails at once with
    // IllegalStateException instead of running again.
    PunchPosterMrcAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the adapter's image callbacks skip updating them, which is the
    // case their null checks handle.
    target.ivBook = null;
    target.tvBookTitle = null;
    target.tvBookSolgan = null;
    target.tvBookReadDay = null;
    target.ivAvatar = null;
    target.layoutTop = null;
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
    target.imgTitle = null;
  }
}
