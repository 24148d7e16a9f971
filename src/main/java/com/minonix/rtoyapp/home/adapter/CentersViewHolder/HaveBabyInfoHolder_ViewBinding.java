/*
 * Fills a HaveBabyInfoHolder's six view fields from a row's root view and clears them again in
 * unbind. Lookups run in field order inside the constructor on the UI thread; unbind nulls the
 * holder's fields and this binding's own reference so a repeat call is caught.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class HaveBabyInfoHolder_ViewBinding implements Unbinder {
  private HaveBabyInfoHolder target;

  @UiThread
  public HaveBabyInfoHolder_ViewBinding(HaveBabyInfoHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field string, when the id is absent or
    // the view is not the given class; fields assigned before a failure stay set.
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.babyInfo = Utils.findRequiredViewAsType(source, R.id.baby_info, "field 'babyInfo'", TextView.class);
    target.babyDes = Utils.findRequiredViewAsType(source, R.id.baby_des, "field 'babyDes'", TextView.class);
    // Uses the videoplayer package's tvTitle id, the same one named in the holder's annotation.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.cylebex.videoplayer.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_week_class = Utils.findRequiredViewAsType(source, R.id.rl_week_class, "field 'rl_week_class'", RelativeLayout.class);
    target.baby_age = Utils.findRequiredViewAsType(source, R.id.baby_age, "field 'baby_age'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveBabyInfoHolder target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imAvatar = null;
    target.babyInfo = null;
    target.babyDes = null;
    target.tvTitle = null;
    target.rl_week_class = null;
    target.baby_age = null;
  }
}
