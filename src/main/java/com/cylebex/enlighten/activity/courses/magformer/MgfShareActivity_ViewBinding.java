/*
 * Connects MgfShareActivity's annotated view fields and click handlers to views in its layout. The
 * constructor looks up each required view by id and assigns it, wiring the close icon to close,
 * ll_circle to shareCircle and ll_session to shareSession through debouncing listeners. unbind
 * reverses this by clearing the activity's view fields and detaching the three listeners.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class MgfShareActivity_ViewBinding implements Unbinder {
  public MgfShareActivity target;

  /**
   * The three click views are held here only so unbind can detach their listeners.
   */
  public View viewClose;

  public View viewSession;

  public View viewCircle;

  @UiThread
  public MgfShareActivity_ViewBinding(MgfShareActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfShareActivity_ViewBinding(final MgfShareActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException when the id is missing or the
    // view has another type, so a layout change surfaces here at bind time.
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_prev, "field 'rlPreview'", RelativeLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llShareContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_content_container, "field 'llShareContentContainer'", RelativeLayout.class);
    // The close icon is looked up once and used both as the mCloseIcon field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ift_close, "field 'mCloseIcon' and method 'close'");
    target.mCloseIcon = Utils.castView(view, R.id.ift_close, "field 'mCloseIcon'", IconFontTextView.class);
    viewClose = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so a rapid double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
    target.bottomShareView = Utils.findRequiredView(source, R.id.bottom_share_view, "field 'bottomShareView'");
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'shareCircle'");
    viewCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_session, "method 'shareSession'");
    viewSession = view;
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
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPreview = null;
    target.llShare = null;
    target.llShareContentContainer = null;
    target.mCloseIcon = null;
    target.mIvTip = null;
    target.bottomShareView = null;
    target.rlClose = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCircle.setOnClickListener(null);
    viewCircle = null;
    viewSession.setOnClickListener(null);
    viewSession = null;
  }
}
