/*
 * Connects the share sheet's views to InviteStickoShareActivity. It looks up the content panel and
 * five typed view fields, then attaches debounced click listeners that forward to noClick,
 * cancelClick, sessionClick and circleClick. The constructor runs on the UI thread once the layout
 * is set. unbind later clears the fields and listeners, so the binding holds no view of the
 * activity afterwards.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class InviteStickoShareActivity_ViewBinding implements Unbinder {
  private InviteStickoShareActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; contentView is the same
   * view as mRlContent.
   */
  private View contentView;

  private View topView;

  private View sessionView;

  private View circleView;

  @UiThread
  public InviteStickoShareActivity_ViewBinding(InviteStickoShareActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteStickoShareActivity_ViewBinding(final InviteStickoShareActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'mRlContent' and method 'noClick'");
    target.mRlContent = Utils.castView(view, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    contentView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, on top of the activity's own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noClick();
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip, "field 'mTvBottomTitle'", TextView.class);
    target.mTvBottomScore = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip1, "field 'mTvBottomScore'", TextView.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'mBulletinView'", BulletinView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_view, "method 'cancelClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bsheet_session, "method 'sessionClick'");
    sessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bsheet_circle, "method 'circleClick'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.circleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteStickoShareActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvBottomTitle = null;
    target.mTvBottomScore = null;
    target.mBulletinView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    contentView.setOnClickListener(null);
    contentView = null;
    topView.setOnClickListener(null);
    topView = null;
    sessionView.setOnClickListener(null);
    sessionView = null;
    circleView.setOnClickListener(null);
    circleView = null;
  }
}
