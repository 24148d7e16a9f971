/*
 * Fills and clears the two view fields of a NotHaveBabyInfoHolder. The constructor runs from
 * ButterKnife.bind on the UI thread; unbind nulls both fields and this binding's reference, so it
 * works only once.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class NotHaveBabyInfoHolder_ViewBinding implements Unbinder {
  private NotHaveBabyInfoHolder target;

  @UiThread
  public NotHaveBabyInfoHolder_ViewBinding(NotHaveBabyInfoHolder target, View source) {
    this.target = target;

    // The field imAdd is looked up with the im_add_growth id; a missing id or non-ImageView throws
    // IllegalStateException naming the field.
    target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add_growth, "field 'imAdd'", ImageView.class);
    target.tvResource4 = Utils.findRequiredViewAsType(source, R.id.tv_no_data_des, "field 'tvResource4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotHaveBabyInfoHolder target = this.target;
    // A null target means unbind already ran, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imAdd = null;
    target.tvResource4 = null;
  }
}
