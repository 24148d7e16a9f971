/*
 * Assigns the fragment's recycler view and barrage view from the inflated layout and clears both
 * in unbind. Each lookup throws if the id is missing or of another type. No listeners are set, so
 * unbind only nulls fields; target is nulled first, so a second call throws.
 */
package com.cylebex.enlighten.activity.invite.parent;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class InviteParentFragment_ViewBinding implements Unbinder {
  private InviteParentFragment target;

  @UiThread
  public InviteParentFragment_ViewBinding(InviteParentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.rroll_barrage_view, "field 'mBulletinView'", BulletinView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBulletinView = null;
  }
}
