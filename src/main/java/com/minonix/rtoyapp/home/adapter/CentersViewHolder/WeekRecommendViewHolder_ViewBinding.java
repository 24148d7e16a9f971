/*
 * Fills and clears the three view fields of a WeekRecommendViewHolder. The constructor runs from
 * ButterKnife.bind in the holder's constructor on the UI thread; unbind nulls the fields and this
 * binding's reference, so a second call throws.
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

public class WeekRecommendViewHolder_ViewBinding implements Unbinder {
  private WeekRecommendViewHolder target;

  @UiThread
  public WeekRecommendViewHolder_ViewBinding(WeekRecommendViewHolder target, View source) {
    this.target = target;

    // The same im_icon, tv_content and rl_root ids are also bound by IconViewHolder; each lookup
    // throws IllegalStateException naming the field on a missing id or wrong class.
    target.im_icon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'im_icon'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekRecommendViewHolder target = this.target;
    // target is null only after a previous unbind, which this check turns into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_icon = null;
    target.tv_content = null;
    target.rl_root = null;
  }
}
