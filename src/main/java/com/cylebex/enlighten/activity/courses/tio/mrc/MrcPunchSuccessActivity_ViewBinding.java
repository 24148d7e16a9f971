/*
 * Looks up ten views of MrcPunchSuccessActivity by resource id and stores them in the activity's
 * fields, then nulls the same ten in unbind. There is no superclass binding, so this object alone
 * holds the activity's bindings for one bind and unbind cycle.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public final class MrcPunchSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null marks the bindings as cleared.
   */
  public MrcPunchSuccessActivity target;

  @UiThread
  public MrcPunchSuccessActivity_ViewBinding(MrcPunchSuccessActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MrcPunchSuccessActivity_ViewBinding(MrcPunchSuccessActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is absent or the view is of another class, so a layout
    // missing any of these fails here at bind time.
    target.icon_close = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'icon_close'", IconFontTextView.class);
    target.iv_surround = Utils.findRequiredViewAsType(source, R.id.iv_surround, "field 'iv_surround'", ImageView.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", ConstraintLayout.class);
    // Untyped lookup, so any view class at this id is accepted.
    target.include_share_mrc_layout = Utils.findRequiredView(source, R.id.include_share_mrc_layout, "field 'include_share_mrc_layout'");
    target.tv_share_with_friend = Utils.findRequiredViewAsType(source, R.id.tv_share_with_friend, "field 'tv_share_with_friend'", TextView.class);
    target.tv_punch_hint = Utils.findRequiredViewAsType(source, R.id.tv_punch_hint, "field 'tv_punch_hint'", TextView.class);
    target.tv_share_with_circle = Utils.findRequiredViewAsType(source, R.id.tv_share_with_circle, "field 'tv_share_with_circle'", TextView.class);
    target.tv_bottom_slogan_1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_slogan_1, "field 'tv_bottom_slogan_1'", TextView.class);
    target.tv_bottom_slogan_2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_slogan_2, "field 'tv_bottom_slogan_2'", TextView.class);
    target.bulletinview = Utils.findRequiredViewAsType(source, R.id.bulletinview, "field 'bulletinview'", BulletinView.class);
  }

  @Override
  public void unbind() {
    MrcPunchSuccessActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a repeat call hits the check above.
    this.target = null;

    target.icon_close = null;
    target.iv_surround = null;
    target.layout_root = null;
    target.include_share_mrc_layout = null;
    target.tv_share_with_friend = null;
    target.tv_punch_hint = null;
    target.tv_share_with_circle = null;
    target.tv_bottom_slogan_1 = null;
    target.tv_bottom_slogan_2 = null;
    target.bulletinview = null;
  }
}
