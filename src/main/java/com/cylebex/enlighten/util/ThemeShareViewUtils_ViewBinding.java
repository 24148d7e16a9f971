/*
 * Connects ThemeShareViewUtils' view fields to the views with matching ids in an inflated layout,
 * and clears them again on unbind. The constructor looks up each id in source with
 * findRequiredViewAsType. If a view is missing or has the wrong type, it throws with the quoted
 * field name in the message. unbind nulls every field and the stored target.
 */
package com.cylebex.enlighten.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ThemeShareViewUtils_ViewBinding implements Unbinder {
  public ThemeShareViewUtils target;

  @UiThread
  public ThemeShareViewUtils_ViewBinding(ThemeShareViewUtils target, View source) {
    // Kept so unbind can reach the same object and detect a repeated call.
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvThemeName'", TextView.class);
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
    target.tvThemeSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_subtitle, "field 'tvThemeSubtitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_hint_name, "field 'tvName'", TextView.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_hint, "field 'tvQrcode'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_slogan, "field 'tvSkuName'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeShareViewUtils target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance can only be unbound once.
    this.target = null;

    target.ivBg = null;
    target.tvTag = null;
    target.sdvAvatar = null;
    target.tvDesc = null;
    target.ivIcon = null;
    target.tvThemeName = null;
    target.tvThemeTitle = null;
    target.tvThemeSubtitle = null;
    target.tvArtist = null;
    target.tvName = null;
    target.tvQrcode = null;
    target.tvSkuName = null;
    target.tvPreferential = null;
    target.ivQrcode = null;
  }
}
