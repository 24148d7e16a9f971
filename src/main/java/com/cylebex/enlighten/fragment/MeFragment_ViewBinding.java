/*
 * Wires MeFragment's view fields to views found by id under a source view, and sends clicks on
 * twelve of those views to the fragment's handler methods through debounced listeners. The
 * constructor does every lookup at once, so each id must exist in the inflated layout or
 * construction fails. unbind undoes this by nulling the fragment's fields and then detaching the
 * listeners. Between the two calls the binder keeps the fragment and the twelve clickable views as
 * state, and unbind may run only once per binder.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also makes a second unbind call fail.
   */
  private MeFragment target;

  /**
   * Each clickable view is held here only so unbind can remove its listener; the last seven,
   * vipView onward, back no fragment field at all.
   */
  private View avatarView;
  private View babyView;
  private View classView;
  private View classRemindView;
  private View settingView;
  private View vipView;
  private View listeningView;
  private View messageView;
  private View orderView;
  private View integralView;
  private View recordView;
  private View taskView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler: the view is found once, type-checked
    // by castView, stored in the field, and kept in avatarView for unbind.
    view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'goPersonInfo'");
    target.sdvAvatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    avatarView = view;
    // The debouncing listener drops a click that arrives, on this or any other debounced view,
    // before the main thread has finished with the previous one, so a quick double tap calls
    // goPersonInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPersonInfo(p0);
      }
    });
    // Fields with no click handler use a single find-and-cast call and keep no reference in the
    // binder, so unbind only has to null them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_baby, "field 'llBaby' and method 'goBabyInfo'");
    target.llBaby = Utils.castView(view, R.id.ll_baby, "field 'llBaby'", LinearLayout.class);
    babyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBabyInfo(p0);
      }
    });
    target.sdvBabyAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rvBaby = Utils.findRequiredViewAsType(source, R.id.rv_baby, "field 'rvBaby'", RecyclerView.class);
    target.flBaby = Utils.findRequiredViewAsType(source, R.id.fl_baby, "field 'flBaby'", FrameLayout.class);
    // The two-baby block, llTwoBaby with its llBaby1 and llBaby2 rows, is bound alongside the
    // single-baby views, so the layout must contain both sets of ids.
    target.llTwoBaby = Utils.findRequiredViewAsType(source, R.id.ll_two_baby, "field 'llTwoBaby'", LinearLayout.class);
    target.llBaby1 = Utils.findRequiredViewAsType(source, R.id.ll_baby1, "field 'llBaby1'", LinearLayout.class);
    target.sdvBabyAvatar1 = Utils.findRequiredViewAsType(source, R.id.sdv_baby_avatar1, "field 'sdvBabyAvatar1'", SimpleDraweeView.class);
    target.tvBabyName1 = Utils.findRequiredViewAsType(source, R.id.tv_baby_name1, "field 'tvBabyName1'", TextView.class);
    target.tvAge1 = Utils.findRequiredViewAsType(source, R.id.tv_age1, "field 'tvAge1'", TextView.class);
    target.llBaby2 = Utils.findRequiredViewAsType(source, R.id.ll_baby2, "field 'llBaby2'", LinearLayout.class);
    target.sdvBabyAvatar2 = Utils.findRequiredViewAsType(source, R.id.sdv_baby_avatar2, "field 'sdvBabyAvatar2'", SimpleDraweeView.class);
    target.tvBabyName2 = Utils.findRequiredViewAsType(source, R.id.tv_baby_name2, "field 'tvBabyName2'", TextView.class);
    target.tvAge2 = Utils.findRequiredViewAsType(source, R.id.tv_age2, "field 'tvAge2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_course, "field 'llClass' and method 'goClass'");
    target.llClass = Utils.castView(view, R.id.cl_item_course, "field 'llClass'", ConstraintLayout.class);
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClass(p0);
      }
    });
    // clickClassRemind takes no argument, so the listener discards the clicked view p0; the same
    // holds for goVIP, goMeOrder, gotoExchangeCenter, gotoBabyRecordPage and gotoTaskPage.
    view = Utils.findRequiredView(source, R.id.cl_item_remind, "field 'mClassRemindLayout' and method 'clickClassRemind'");
    target.mClassRemindLayout = Utils.castView(view, R.id.cl_item_remind, "field 'mClassRemindLayout'", ConstraintLayout.class);
    classRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClassRemind();
      }
    });
    // The iv_scan and iv_setting ids are bound as TextView, not ImageView; the cast checks the
    // real class, so those layout views must be TextView or a subclass.
    target.mScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mScan'", TextView.class);
    // mRedHintDot is taken as a plain View, so no cast or type check applies to it.
    target.mRedHintDot = Utils.findRequiredView(source, R.id.red_hint_me_order, "field 'mRedHintDot'");
    target.sdvFreeToAnnual = Utils.findRequiredViewAsType(source, R.id.sdv_free_to_annual, "field 'sdvFreeToAnnual'", SimpleDraweeView.class);
    target.tvMessageUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_message_unread_count, "field 'tvMessageUnreadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mSetting' and method 'goSetting'");
    target.mSetting = Utils.castView(view, R.id.iv_setting, "field 'mSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting(p0);
      }
    });
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mTopBgSdv = Utils.findRequiredViewAsType(source, R.id.sdv_top_bg, "field 'mTopBgSdv'", ImageView.class);
    target.mIntegralTipView = Utils.findRequiredViewAsType(source, R.id.tv_integral_desc, "field 'mIntegralTipView'", TextView.class);
    target.mIntegralText = Utils.findRequiredViewAsType(source, R.id.tv_integral_text, "field 'mIntegralText'", TextView.class);
    target.mIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mIntegralNum'", TextView.class);
    target.ivUpToForever = Utils.findRequiredViewAsType(source, R.id.iv_up_to_forever, "field 'ivUpToForever'", ImageView.class);
    target.tvHintPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_hint_person_info, "field 'tvHintPersonInfo'", TextView.class);
    // From here on, views bind only a click handler: no fragment field is set, and vipView and the
    // views after it exist solely so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.cl_item_vip, "method 'goVIP'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_listening, "method 'goJbListen'");
    listeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJbListen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'goMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_order, "method 'goMeOrder'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMeOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_integral, "method 'gotoExchangeCenter'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExchangeCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_record, "method 'gotoBabyRecordPage'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBabyRecordPage();
      }
    });
    // cl_integral_layout leads to gotoTaskPage, while cl_item_integral above leads to
    // gotoExchangeCenter; they are separate views with separate handlers.
    view = Utils.findRequiredView(source, R.id.cl_integral_layout, "method 'gotoTaskPage'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTaskPage();
      }
    });
  }

  /**
   * Reverses the constructor in two passes: it first clears the fragment's view fields so the
   * fragment stops holding views, then detaches every listener, because each one captures target
   * and would keep the fragment reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws, so callers may unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvAvatar = null;
    target.tvName = null;
    target.llBaby = null;
    target.sdvBabyAvatar = null;
    target.tvBabyName = null;
    target.tvAge = null;
    target.rvBaby = null;
    target.flBaby = null;
    target.llTwoBaby = null;
    target.llBaby1 = null;
    target.sdvBabyAvatar1 = null;
    target.tvBabyName1 = null;
    target.tvAge1 = null;
    target.llBaby2 = null;
    target.sdvBabyAvatar2 = null;
    target.tvBabyName2 = null;
    target.tvAge2 = null;
    target.llClass = null;
    target.mClassRemindLayout = null;
    target.mScan = null;
    target.mRedHintDot = null;
    target.sdvFreeToAnnual = null;
    target.tvMessageUnreadCount = null;
    target.mSetting = null;
    target.mRootLayout = null;
    target.mTopBgSdv = null;
    target.mIntegralTipView = null;
    target.mIntegralText = null;
    target.mIntegralNum = null;
    target.ivUpToForever = null;
    target.tvHintPersonInfo = null;


    // After this pass, clicks on these views no longer reach the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    babyView.setOnClickListener(null);
    babyView = null;
    classView.setOnClickListener(null);
    classView = null;
    classRemindView.setOnClickListener(null);
    classRemindView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    listeningView.setOnClickListener(null);
    listeningView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    taskView.setOnClickListener(null);
    taskView = null;
  }
}
