/*
 * Butter Knife binding for PunchReadActivity: the constructor finds the three annotated views and
 * the close control in the given root and assigns them to the activity, and unbind clears them.
 */
package com.cylebex.enlighten.activity.courses.read;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class PunchReadActivity_ViewBinding implements Unbinder {
  public PunchReadActivity target;

  public View closeView;

  @UiThread
  public PunchReadActivity_ViewBinding(PunchReadActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchReadActivity_ViewBinding(final PunchReadActivity target, View source) {
    this.target = target;

    View view;
    target.sdvPrev = Utils.findRequiredViewAsType(source, R.id.sdv_prev, "field 'sdvPrev'", SimpleDraweeView.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletinview, "field 'bulletinView'", BulletinView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // Kept in closeView so unbind can remove the listener; findRequiredView fails if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
    closeView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchReadActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPrev = null;
    target.bulletinView = null;
    target.llShare = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
