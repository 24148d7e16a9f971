/*
 * Binds a TTSViewHolder's tvContent field to the TextView with id tvContent in the item view. The
 * lookup fails if that view is missing or is not a TextView, and unbind clears the field again.
 */
package com.minonix.rtoyapp.tts.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class OfficialTTSAdapter$TTSViewHolder_ViewBinding implements Unbinder {
  private OfficialTTSAdapter.TTSViewHolder target;

  @UiThread
  public OfficialTTSAdapter$TTSViewHolder_ViewBinding(OfficialTTSAdapter.TTSViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialTTSAdapter.TTSViewHolder target = this.target;
    // The target is nulled before the field, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
