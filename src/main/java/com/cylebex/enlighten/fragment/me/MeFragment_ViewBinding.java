/*
 * Connects a MeFragment to its inflated layout. The constructor looks up each view by id, stores
 * most of them in the fragment's fields, and attaches debounced click listeners that forward taps
 * to the fragment's navigation methods. Every clickable view is also kept in a field here so
 * unbind can later detach its listener, while unbind nulls the fragment's view fields and then its
 * own. The binding is single use: after unbind the target is gone and a second unbind throws.
 */
package com.cylebex.enlighten.fragment.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.component.ListTile;

/**
 * The class is not final and unbind is marked CallSuper, so a subclass binding that overrides
 * unbind must call this one for these views to be cleared.
 */
public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment target;

  /**
   * Each view field here holds one clickable view found in the constructor so unbind can remove
   * its listener; viewItemCoupon, viewItemIntegral and viewItemRecord have no matching fragment
   * field.
   */
  public View viewSdvAvatar;

  public View viewVipLabelImg;

  public View viewScan;

  public View viewItemCoupon;

  public View viewItemCourse;

  public View viewVipDescCl;

  public View viewItemStore;

  public View viewItemOrder;

  public View viewItemRemind;

  public View viewItemIntegral;

  public View viewItemRecord;

  public View viewSetting;

  /**
   * Must run on the UI thread; an id missing from source or bound to a view of the wrong class
   * throws at that point, and the fields already assigned before it stay set.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView fetches the plain View
    // and castView then checks its class, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'goPersonInfo'");
    target.sdvAvatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    viewSdvAvatar = view;
    // goPersonInfo receives the clicked view, while some handlers below, such as clickScan and
    // goMeOrder, take no argument; each listener calls its handler to match that handler's
    // parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goPersonInfo(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvBaby = Utils.findRequiredViewAsType(source, R.id.rv_baby, "field 'rvBaby'", RecyclerView.class);
    target.flBaby = Utils.findRequiredViewAsType(source, R.id.fl_baby, "field 'flBaby'", FrameLayout.class);
    target.vipDescTxt = Utils.findRequiredViewAsType(source, R.id.vipDescTxt, "field 'vipDescTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipLabelImg, "field 'vipLabelImg' and method 'goMembersRight'");
    target.vipLabelImg = Utils.castView(view, R.id.vipLabelImg, "field 'vipLabelImg'", ImageView.class);
    viewVipLabelImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMembersRight(v);
      }
    });
    // castView requires the view under iv_scan to be a TextView, matching the field type, and
    // throws otherwise.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mScan' and method 'clickScan'");
    target.mScan = Utils.castView(view, R.id.iv_scan, "field 'mScan'", TextView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
    // viewSetting is declared last among the view fields but bound fourth here; unbind follows
    // this binding order, not the declaration order.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mSetting' and method 'goSetting'");
    target.mSetting = Utils.castView(view, R.id.iv_setting, "field 'mSetting'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSetting(v);
      }
    });
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.ivMeTop = Utils.findRequiredViewAsType(source, R.id.iv_me_top, "field 'ivMeTop'", ImageView.class);
    target.svMe = Utils.findRequiredViewAsType(source, R.id.sv_me, "field 'svMe'", NestedScrollView.class);
    target.tvHintPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_hint_person_info, "field 'tvHintPersonInfo'", TextView.class);
    // castView checks that the view under cl_item_course is a ListTile or a subclass of it before
    // it is stored.
    view = Utils.findRequiredView(source, R.id.cl_item_course, "field 'clItemCourse' and method 'goClass'");
    target.clItemCourse = Utils.castView(view, R.id.cl_item_course, "field 'clItemCourse'", ListTile.class);
    viewItemCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goClass(v);
      }
    });
    // vipDescCl and vipLabelImg both forward to goMembersRight, so a tap on either runs the same
    // handler with the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.vipDescCl, "field 'vipDescCl' and method 'goMembersRight'");
    target.vipDescCl = Utils.castView(view, R.id.vipDescCl, "field 'vipDescCl'", ConstraintLayout.class);
    viewVipDescCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMembersRight(v);
      }
    });
    target.ivVipDescBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_desc_bg, "field 'ivVipDescBg'", ImageView.class);
    target.ivVipDesc = Utils.findRequiredViewAsType(source, R.id.iv_vip_desc, "field 'ivVipDesc'", ImageView.class);
    target.ivVipText = Utils.findRequiredViewAsType(source, R.id.iv_vip_text, "field 'ivVipText'", ImageView.class);
    target.ivMeTopMask = Utils.findRequiredViewAsType(source, R.id.iv_me_top_mask, "field 'ivMeTopMask'", ImageView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.iconDetail = Utils.findRequiredViewAsType(source, R.id.iconDetail, "field 'iconDetail'", IconFontTextView.class);
    // The description string uses the field name mClassRemindLayout, not the id, so an error for
    // this lookup names the Java field.
    view = Utils.findRequiredView(source, R.id.cl_item_remind, "field 'mClassRemindLayout' and method 'clickClassRemind'");
    target.mClassRemindLayout = Utils.castView(view, R.id.cl_item_remind, "field 'mClassRemindLayout'", ListTile.class);
    viewItemRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClassRemind();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_order, "field 'clItemOrder' and method 'goMeOrder'");
    target.clItemOrder = Utils.castView(view, R.id.cl_item_order, "field 'clItemOrder'", ListTile.class);
    viewItemOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMeOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_store, "field 'clItemStore' and method 'gotoStoreSourcePage'");
    target.clItemStore = Utils.castView(view, R.id.cl_item_store, "field 'clItemStore'", ListTile.class);
    viewItemStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoStoreSourcePage();
      }
    });
    // The next three rows are bound for clicks only: the fragment keeps no field for them, so
    // unbind reaches them only through this binding's listener fields.
    view = Utils.findRequiredView(source, R.id.cl_item_coupon, "method 'goCoupon'");
    viewItemCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_integral, "method 'gotoExchangeCenter'");
    viewItemIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoExchangeCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_record, "method 'gotoBabyRecordPage'");
    viewItemRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBabyRecordPage();
      }
    });
  }

  /**
   * Clears target first so a second call throws, then nulls the fragment's 23 view fields, then
   * removes the 12 click listeners; listener removal uses this binding's own fields because three
   * clicked views have no fragment field.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvAvatar = null;
    target.tvName = null;
    target.rvBaby = null;
    target.flBaby = null;
    target.vipDescTxt = null;
    target.vipLabelImg = null;
    target.mScan = null;
    target.mSetting = null;
    target.clTitle = null;
    target.ivMeTop = null;
    target.svMe = null;
    target.tvHintPersonInfo = null;
    target.clItemCourse = null;
    target.vipDescCl = null;
    target.ivVipDescBg = null;
    target.ivVipDesc = null;
    target.ivVipText = null;
    target.ivMeTopMask = null;
    target.llMiddle = null;
    target.iconDetail = null;
    target.mClassRemindLayout = null;
    target.clItemOrder = null;
    target.clItemStore = null;

    // Setting each listener to null drops the fragment reference the anonymous listener holds,
    // which would otherwise stay reachable from the view.
    viewSdvAvatar.setOnClickListener(null);
    viewSdvAvatar = null;
    viewVipLabelImg.setOnClickListener(null);
    viewVipLabelImg = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewItemCourse.setOnClickListener(null);
    viewItemCourse = null;
    viewVipDescCl.setOnClickListener(null);
    viewVipDescCl = null;
    viewItemRemind.setOnClickListener(null);
    viewItemRemind = null;
    viewItemOrder.setOnClickListener(null);
    viewItemOrder = null;
    viewItemStore.setOnClickListener(null);
    viewItemStore = null;
    viewItemCoupon.setOnClickListener(null);
    viewItemCoupon = null;
    viewItemIntegral.setOnClickListener(null);
    viewItemIntegral = null;
    viewItemRecord.setOnClickListener(null);
    viewItemRecord = null;
  }
}
