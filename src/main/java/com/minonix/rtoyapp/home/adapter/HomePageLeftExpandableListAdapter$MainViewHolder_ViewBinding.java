/*
 * Binds the three row views of a MainViewHolder and later clears them. The constructor looks up
 * each view in source by its id and stores it, cast to the field's type, on the holder. unbind
 * then drops the holder and nulls those same fields. The constructor must run before the holder's
 * fields are read, and unbind can succeed only once.
 */
package com.minonix.rtoyapp.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.view.CircleImageView;

public class HomePageLeftExpandableListAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private HomePageLeftExpandableListAdapter.MainViewHolder target;

  @UiThread
  public HomePageLeftExpandableListAdapter$MainViewHolder_ViewBinding(HomePageLeftExpandableListAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class; the quoted field name is for that failure's message.
    target.puddingAvatar = Utils.findRequiredViewAsType(source, R.id.pudding_avatar, "field 'puddingAvatar'", CircleImageView.class);
    target.itemTv1 = Utils.findRequiredViewAsType(source, R.id.item_tv1, "field 'itemTv1'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageLeftExpandableListAdapter.MainViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.puddingAvatar = null;
    target.itemTv1 = null;
    target.selected = null;
  }
}
