/*
 * Connects OfflineEvaluationActivity to its layout. Ten views are looked up by id in the given
 * root and assigned straight to activity fields, with no click listeners. For that reason unbind
 * only has to null those fields, and this object keeps no view references of its own.
 */
package com.cylebex.enlighten.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class OfflineEvaluationActivity_ViewBinding implements Unbinder {
  public OfflineEvaluationActivity activity;

  @UiThread
  public OfflineEvaluationActivity_ViewBinding(OfflineEvaluationActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OfflineEvaluationActivity_ViewBinding(OfflineEvaluationActivity activity, View source) {
    this.activity = activity;

    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout must contain all ten ids.
    activity.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    activity.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", IconFontTextView.class);
    activity.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", ConstraintLayout.class);
    // avatarImg and avatarBolder are Fresco image views, so they must be cast to SimpleDraweeView
    // and not to ImageView.
    activity.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", SimpleDraweeView.class);
    activity.avatarBolder = Utils.findRequiredViewAsType(source, R.id.avatarBolder, "field 'avatarBolder'", SimpleDraweeView.class);
    activity.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    activity.descTxt = Utils.findRequiredViewAsType(source, R.id.descTxt, "field 'descTxt'", TextView.class);
    activity.tagTxt = Utils.findRequiredViewAsType(source, R.id.tagTxt, "field 'tagTxt'", TextView.class);
    activity.ll_session = Utils.findRequiredViewAsType(source, R.id.ll_session, "field 'll_session'", LinearLayout.class);
    activity.ll_circle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineEvaluationActivity activity = this.activity;
    // A second unbind throws because activity is already null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a repeat call hits the check
    // above.
    this.activity = null;

    activity.rootView = null;
    activity.closeBtn = null;
    activity.shareView = null;
    activity.avatarImg = null;
    activity.avatarBolder = null;
    activity.qrCodeImg = null;
    activity.descTxt = null;
    activity.tagTxt = null;
    activity.ll_session = null;
    activity.ll_circle = null;
  }
}
