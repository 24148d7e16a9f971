/*
 * Connects PunchReadActivity's three view fields to views found by id, and routes clicks on the
 * close view to close(). unbind sets those fields to null and removes the click listener, and it
 * can run only once per binding.
 */
package com.cylebex.enlighten.activity.read;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class PunchReadActivity_ViewBinding implements Unbinder {
  private PunchReadActivity target;

  private View closeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  @UiThread
  public PunchReadActivity_ViewBinding(PunchReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchReadActivity_ViewBinding(final PunchReadActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, so the layout must hold all
    // three views.
    target.sdvPrev = Utils.findRequiredViewAsType(source, R.id.sdv_prev, "field 'sdvPrev'", SimpleDraweeView.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletinView, "field 'bulletinView'", BulletinView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
    closeView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // close() is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchReadActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPrev = null;
    target.bulletinView = null;
    target.llShare = null;

    // The close view is kept in its own field so its listener can be removed after the target
    // reference is cleared.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
