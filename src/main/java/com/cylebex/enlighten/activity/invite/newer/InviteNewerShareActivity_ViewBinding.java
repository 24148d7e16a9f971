/*
 * Connects an InviteNewerShareActivity to the views of its layout: the constructor copies each
 * looked-up view into the activity's fields and wires five click handlers to the activity's
 * methods, and unbind undoes both. Every lookup uses the required-view helpers, which throw when
 * an id is missing or the view has another type, so a layout that drops or retypes a view fails at
 * bind time rather than later. The five clickable views are also kept in this object's own fields,
 * because unbind must still reach them to remove listeners after it has cleared the activity's
 * fields.
 */
package com.cylebex.enlighten.activity.invite.newer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class InviteNewerShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private InviteNewerShareActivity target;

  /**
   * Kept only so unbind can detach the click listeners; exitView, sessionView and circleView have
   * no matching field on the activity.
   */
  private View guideView;
  private View buyCourseView;
  private View exitView;
  private View sessionView;
  private View circleView;

  @UiThread
  public InviteNewerShareActivity_ViewBinding(InviteNewerShareActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteNewerShareActivity_ViewBinding(final InviteNewerShareActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, or a listener only.
    View view;
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    // The description text appears in the exception message when tv_guide is absent, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'mTvGuide' and method 'guideClick'");
    target.mTvGuide = Utils.castView(view, R.id.tv_guide, "field 'mTvGuide'", TextView.class);
    guideView = view;
    // The debouncing listener ignores a further click that arrives before the main thread has run
    // the re-enable step it posts after the first, so a fast double tap calls guideClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.guideClick();
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mTvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'mTvScanFor'", TextView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'mIvQrCode'", ImageView.class);
    target.mTvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip, "field 'mTvBottomTitle'", TextView.class);
    target.mTvBottomScore = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip1, "field 'mTvBottomScore'", TextView.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.rroll_barrage_view, "field 'mBulletinView'", BulletinView.class);
    // Bound as a plain View, so any widget type with id rl_top_view is accepted here.
    target.mShareView = Utils.findRequiredView(source, R.id.rl_top_view, "field 'mShareView'");
    target.shareInvitationView = Utils.findRequiredViewAsType(source, R.id.layout_share_view, "field 'shareInvitationView'", LinearLayout.class);
    target.mRlCardSend = Utils.findRequiredViewAsType(source, R.id.rl_card_send, "field 'mRlCardSend'", RelativeLayout.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvCardNum'", TextView.class);
    target.mTvCardTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvCardTotal'", TextView.class);
    target.mTvEnableHint = Utils.findRequiredViewAsType(source, R.id.tv_card_enable, "field 'mTvEnableHint'", TextView.class);
    target.mRlBottomViewEnable = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view_enable, "field 'mRlBottomViewEnable'", RelativeLayout.class);
    target.mRlBottomViewShare = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'mRlBottomViewShare'", LinearLayout.class);
    target.tvHintBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_hint_buy_course, "field 'tvHintBuyCourse'", TextView.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mShareImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'mTvBuyCourse' and method 'buyCourseClick'");
    target.mTvBuyCourse = Utils.castView(view, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    buyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyCourseClick();
      }
    });
    // tv_exit only gets a click handler, but it is still looked up as required, so the layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'cancelClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_session, "method 'sessionClick'");
    sessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_circle, "method 'circleClick'");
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
    InviteNewerShareActivity target = this.target;
    // A second unbind throws IllegalStateException here instead of failing on the already-nulled
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the view tree; any activity code that
    // touches them afterwards sees null.
    target.mRlRoot = null;
    target.mTvGuide = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mTvAction = null;
    target.mTvScanFor = null;
    target.mTvSlogan = null;
    target.mIvQrCode = null;
    target.mTvBottomTitle = null;
    target.mTvBottomScore = null;
    target.mBulletinView = null;
    target.mShareView = null;
    target.shareInvitationView = null;
    target.mRlCardSend = null;
    target.mTvCardNum = null;
    target.mTvCardTotal = null;
    target.mTvEnableHint = null;
    target.mRlBottomViewEnable = null;
    target.mRlBottomViewShare = null;
    target.tvHintBuyCourse = null;
    target.mShareImage = null;
    target.mTvBuyCourse = null;

    // Each listener captures the activity, so removing them stops later clicks from calling into
    // it after unbinding.
    guideView.setOnClickListener(null);
    guideView = null;
    buyCourseView.setOnClickListener(null);
    buyCourseView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    sessionView.setOnClickListener(null);
    sessionView = null;
    circleView.setOnClickListener(null);
    circleView = null;
  }
}
