/*
 * Binds ShareActivity's bulletin view, preview, share bar and poster container from the layout. A
 * debouncing listener routes clicks on the close icon to close(). unbind may run once: it nulls
 * those four fields and detaches the close listener. The share bar views that afterBindView
 * inflates later are not handled here.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;
  /**
   * Held only so unbind can remove the close icon's click listener.
   */
  public View closeView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletinview, "field 'bulletinView'", BulletinView.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_prev, "field 'rlPreview'", RelativeLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llShareContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_content_container, "field 'llShareContentContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
    closeView = view;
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
    ShareActivity target = this.target;
    // Calling unbind again throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bulletinView = null;
    target.rlPreview = null;
    target.llShare = null;
    target.llShareContentContainer = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
