/*
 * Connects MgfShareActivity to its layout. It finds each required view by ID in the given root
 * view, stores it in the activity's matching field, and attaches click listeners that forward to
 * close, shareCircle and shareSession. unbind undoes all of this and can run only once.
 */
package com.cylebex.enlighten.activity.magformer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class MgfShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private MgfShareActivity target;

  private View shareSessionView;

  private View shareCircleView;

  private View closeView;

  @UiThread
  public MgfShareActivity_ViewBinding(MgfShareActivity target) {
    // With only an activity, the lookup root is the window's decor view, so every view in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfShareActivity_ViewBinding(final MgfShareActivity target, View source) {
    this.target = target;

    View view;
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_prev, "field 'rlPreview'", RelativeLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llShareContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_content_container, "field 'llShareContentContainer'", RelativeLayout.class);
    // The close icon is both a bound field and a click target, so it is looked up once, cast for
    // the field and kept in closeView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ift_close, "field 'mCloseIcon' and method 'close'");
    target.mCloseIcon = Utils.castView(view, R.id.ift_close, "field 'mCloseIcon'", IconFontTextView.class);
    closeView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls close only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
    target.bottomShareView = Utils.findRequiredView(source, R.id.bottom_share_view, "field 'bottomShareView'");
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    // The two share buttons have no field in the activity; they are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'shareCircle'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_session, "method 'shareSession'");
    shareSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareSession();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfShareActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPreview = null;
    target.llShare = null;
    target.llShareContentContainer = null;
    target.mCloseIcon = null;
    target.mIvTip = null;
    target.bottomShareView = null;
    target.rlClose = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    closeView.setOnClickListener(null);
    closeView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    shareSessionView.setOnClickListener(null);
    shareSessionView = null;
  }
}
