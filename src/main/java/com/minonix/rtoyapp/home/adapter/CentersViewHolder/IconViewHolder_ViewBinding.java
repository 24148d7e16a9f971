/*
 * Copies four views from a row's root view into an IconViewHolder and nulls them in unbind. The
 * constructor runs from ButterKnife.bind in the holder's constructor; unbind may be called once,
 * and @CallSuper makes overriding subclasses call it.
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

public class IconViewHolder_ViewBinding implements Unbinder {
  private IconViewHolder target;

  @UiThread
  public IconViewHolder_ViewBinding(IconViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view's class does not match.
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
    target.imFlag = Utils.findRequiredViewAsType(source, R.id.im_flag, "field 'imFlag'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconViewHolder target = this.target;
    // Clearing this.target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIcon = null;
    target.imFlag = null;
    target.tvContent = null;
    target.rlRoot = null;
  }
}
