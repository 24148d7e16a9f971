/*
 * Looks up the fragment's recycler view and bulletin view in the given hierarchy and stores them
 * in its fields. unbind sets both fields back to null.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class InviteStickoFragment_ViewBinding implements Unbinder {
  private InviteStickoFragment target;

  @UiThread
  public InviteStickoFragment_ViewBinding(InviteStickoFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or if the view found has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'mBulletinView'", BulletinView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteStickoFragment target = this.target;
    // Only one unbind is allowed; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBulletinView = null;
  }
}
