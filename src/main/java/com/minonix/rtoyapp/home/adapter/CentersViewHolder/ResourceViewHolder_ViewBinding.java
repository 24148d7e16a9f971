/*
 * Sets and clears ResourceViewHolder.ivResource. The lookup happens once in the constructor;
 * unbind clears the field and throws on a second call.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ResourceViewHolder_ViewBinding implements Unbinder {
  private ResourceViewHolder target;

  @UiThread
  public ResourceViewHolder_ViewBinding(ResourceViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming ivResource if iv_resource is missing or is not an
    // ImageView.
    target.ivResource = Utils.findRequiredViewAsType(source, R.id.iv_resource, "field 'ivResource'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResource = null;
  }
}
