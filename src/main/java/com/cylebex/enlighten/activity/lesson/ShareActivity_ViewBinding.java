/*
 * Binds the bulletin, preview, share bar and poster container views of ShareActivity's layout to
 * its fields and routes taps on the close icon, through a debouncing listener, to close(). Each
 * lookup is required and fails if its id is missing or of the wrong class. unbind clears the
 * fields and the listener, and throws if it is called a second time.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View closeView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletinView, "field 'bulletinView'", BulletinView.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_prev, "field 'rlPreview'", RelativeLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llShareContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_content_container, "field 'llShareContentContainer'", RelativeLayout.class);
    // The close icon has no field on the activity, so only this binding keeps the view, and it
    // does so to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bulletinView = null;
    target.rlPreview = null;
    target.llShare = null;
    target.llShareContentContainer = null;

    // Detaching drops the listener's reference to the activity from the view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
