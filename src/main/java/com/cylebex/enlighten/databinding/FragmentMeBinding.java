/*
 * Binds the user-centre screen's inflated layout to typed fields, one for each view that screen
 * code needs, so callers can reach views without their own lookups. inflate builds the view tree
 * from R.layout.fragment_me, adds it to a parent if asked, and hands the root to bind. bind finds
 * every required view by id in a fixed order, and only when all are found does it call the
 * constructor, which stores them in final fields. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource id. getRoot returns the outer
 * FrameLayout so a caller can place the whole tree.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
import com.cylebex.enlighten.view.component.ListTile;

/**
 * 用户中心
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout there; getRoot returns this same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The first view bind looks up, so a layout missing it fails before any other view is checked.
   */
  @NonNull
  public final BulletinView bulletinview;
  @NonNull
  public final ConstraintLayout clAftermarket;

  /**
   * 发货订单
   */
  @NonNull
  public final ConstraintLayout clDelivery;

  /**
   * 已完成商品订单
   */
  @NonNull
  public final ConstraintLayout clFinished;

  /**
   * 优惠券
   */
  @NonNull
  public final ListTile clItemCoupon;

  /**
   * 我的课程
   */
  @NonNull
  public final ListTile clItemCourse;

  /**
   * 我的积分
   */
  @NonNull
  public final ListTile clItemIntegral;

  /**
   * 订单视图
   */
  @NonNull
  public final ListTile clItemOrder;
  /**
   * The tiles stored from clItemCoupon to clItemStore are typed as ListTile, so each matching view
   * in the layout must be a ListTile or a subclass of it.
   */
  @NonNull
  public final ListTile clItemRecord;
  @NonNull
  public final ListTile clItemRemind;
  @NonNull
  public final ListTile clItemStore;

  /**
   * 商城订单模块
   */
  @NonNull
  public final ConstraintLayout clMallOrder;
  /**
   * clPaid sits with clUnpaid, clDelivery, clFinished and clAftermarket, each with its own ift
   * icon field.
   */
  @NonNull
  public final ConstraintLayout clPaid;
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * 待付款商品订单
   */
  @NonNull
  public final ConstraintLayout clUnpaid;
  @NonNull
  public final FrameLayout flBaby;
  @NonNull
  public final IconFontTextView iconDetail;

  /**
   * 售后
   */
  @NonNull
  public final IconFontTextView iftAftermarket;

  /**
   * 待发货
   */
  @NonNull
  public final IconFontTextView iftDelivery;

  /**
   * 已完成
   */
  @NonNull
  public final IconFontTextView iftFinished;
  /**
   * Icon for the paid entry; like the other ift fields, it is an IconFontTextView and not an
   * ImageView.
   */
  @NonNull
  public final IconFontTextView iftPaid;
  @NonNull
  public final IconFontTextView iftRight;

  /**
   * 待付款
   */
  @NonNull
  public final IconFontTextView iftUnpaid;
  @NonNull
  public final ImageView ivMeTop;
  @NonNull
  public final ImageView ivMeTopMask;
  /**
   * Although its name starts with iv, the field is typed TextView, so the layout must declare a
   * TextView or subclass under iv_scan. Any other type fails with a ClassCastException in bind.
   */
  @NonNull
  public final TextView ivScan;

  /**
   * 设置入口
   */
  @NonNull
  public final TextView ivSetting;
  @NonNull
  public final ImageView ivVipDesc;
  @NonNull
  public final ImageView ivVipDescBg;
  @NonNull
  public final ImageView ivVipText;
  @NonNull
  public final LinearLayout llMallOrder;

  /**
   * 中部布局容器
   */
  @NonNull
  public final LinearLayout llMiddle;
  /**
   * Only the delivery, paid and unpaid entries have a msgCountTxt field. The finished and
   * aftermarket entries have none.
   */
  @NonNull
  public final TextView msgCountTxtDelivery;
  @NonNull
  public final TextView msgCountTxtPaid;
  @NonNull
  public final TextView msgCountTxtUnpaid;
  @NonNull
  public final RelativeLayout rlToOrderDetail;
  @NonNull
  public final RecyclerView rvBaby;

  /**
   * 个人端头像ui
   */
  @NonNull
  public final SimpleDraweeView sdvAvatar;
  @NonNull
  public final NestedScrollView svMe;
  @NonNull
  public final TextView tvHintPersonInfo;
  @NonNull
  public final TextView tvMallOrder;

  /**
   * 个人端名称UI
   */
  @NonNull
  public final TextView tvName;
  /**
   * Typed as plain View, so any kind of view with id v_blank satisfies the lookup.
   */
  @NonNull
  public final View vBlank;

  /**
   * 会员文案
   */
  @NonNull
  public final ConstraintLayout vipDescCl;
  @NonNull
  public final TextView vipDescTxt;

  /**
   * 会员标识
   */
  @NonNull
  public final ImageView vipLabelImg;

  /**
   * Stores each reference as given, with no null or type checks. Only the path through bind
   * ensures that every argument was actually found. A direct caller must pass the views in this
   * exact parameter order, because many adjacent parameters share a type and a swap would still
   * compile.
   */
  public FragmentMeBinding(@NonNull FrameLayout rootView, @NonNull BulletinView bulletinview,
      @NonNull ConstraintLayout clAftermarket, @NonNull ConstraintLayout clDelivery,
      @NonNull ConstraintLayout clFinished, @NonNull ListTile clItemCoupon,
      @NonNull ListTile clItemCourse, @NonNull ListTile clItemIntegral,
      @NonNull ListTile clItemOrder, @NonNull ListTile clItemRecord, @NonNull ListTile clItemRemind,
      @NonNull ListTile clItemStore, @NonNull ConstraintLayout clMallOrder,
      @NonNull ConstraintLayout clPaid, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clUnpaid, @NonNull FrameLayout flBaby,
      @NonNull IconFontTextView iconDetail, @NonNull IconFontTextView iftAftermarket,
      @NonNull IconFontTextView iftDelivery, @NonNull IconFontTextView iftFinished,
      @NonNull IconFontTextView iftPaid, @NonNull IconFontTextView iftRight,
      @NonNull IconFontTextView iftUnpaid, @NonNull ImageView ivMeTop,
      @NonNull ImageView ivMeTopMask, @NonNull TextView ivScan, @NonNull TextView ivSetting,
      @NonNull ImageView ivVipDesc, @NonNull ImageView ivVipDescBg, @NonNull ImageView ivVipText,
      @NonNull LinearLayout llMallOrder, @NonNull LinearLayout llMiddle,
      @NonNull TextView msgCountTxtDelivery, @NonNull TextView msgCountTxtPaid,
      @NonNull TextView msgCountTxtUnpaid, @NonNull RelativeLayout rlToOrderDetail,
      @NonNull RecyclerView rvBaby, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull NestedScrollView svMe, @NonNull TextView tvHintPersonInfo,
      @NonNull TextView tvMallOrder, @NonNull TextView tvName, @NonNull View vBlank,
      @NonNull ConstraintLayout vipDescCl, @NonNull TextView vipDescTxt,
      @NonNull ImageView vipLabelImg) {
    // All fields are final, so this is the only place they are set, and a binding never points at
    // a different view later.
    this.rootView = rootView;
    this.bulletinview = bulletinview;
    this.clAftermarket = clAftermarket;
    this.clDelivery = clDelivery;
    this.clFinished = clFinished;
    this.clItemCoupon = clItemCoupon;
    this.clItemCourse = clItemCourse;
    this.clItemIntegral = clItemIntegral;
    this.clItemOrder = clItemOrder;
    this.clItemRecord = clItemRecord;
    this.clItemRemind = clItemRemind;
    this.clItemStore = clItemStore;
    this.clMallOrder = clMallOrder;
    this.clPaid = clPaid;
    this.clTitle = clTitle;
    this.clUnpaid = clUnpaid;
    this.flBaby = flBaby;
    this.iconDetail = iconDetail;
    this.iftAftermarket = iftAftermarket;
    this.iftDelivery = iftDelivery;
    this.iftFinished = iftFinished;
    this.iftPaid = iftPaid;
    this.iftRight = iftRight;
    this.iftUnpaid = iftUnpaid;
    this.ivMeTop = ivMeTop;
    this.ivMeTopMask = ivMeTopMask;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivVipDesc = ivVipDesc;
    this.ivVipDescBg = ivVipDescBg;
    this.ivVipText = ivVipText;
    this.llMallOrder = llMallOrder;
    this.llMiddle = llMiddle;
    this.msgCountTxtDelivery = msgCountTxtDelivery;
    this.msgCountTxtPaid = msgCountTxtPaid;
    this.msgCountTxtUnpaid = msgCountTxtUnpaid;
    this.rlToOrderDetail = rlToOrderDetail;
    this.rvBaby = rvBaby;
    this.sdvAvatar = sdvAvatar;
    this.svMe = svMe;
    this.tvHintPersonInfo = tvHintPersonInfo;
    this.tvMallOrder = tvMallOrder;
    this.tvName = tvName;
    this.vBlank = vBlank;
    this.vipDescCl = vipDescCl;
    this.vipDescTxt = vipDescTxt;
    this.vipLabelImg = vipLabelImg;
  }

  /**
   * Returns the stored root, not a fresh lookup, so repeated calls give the same FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. The root's own layout_* attributes then have no parent to
   * build layout params from, so whoever later adds the root supplies them.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new tree is added to parent. When it is true, parent must
   * not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent is still used to create layout
    // params for the root, but the actual add happens just below, so it is done exactly once.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated tree makes bind throw. With attachToParent true, the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, such as a view the fragment already
   * inflated itself. It succeeds only if every required id is found beneath rootView with a
   * matching type.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below knows which view was
    // missing.
    int id;
    // A labelled block: each break leaves it at once and skips the remaining lookups and the
    // constructor call. The only way to finish the block normally is the return at its end.
    missingId: {
      // Lookups run in this fixed order, and the first null decides the error. For example, if
      // both cl_paid and tv_name are missing, the message names cl_paid, because it is checked
      // earlier.
      id = R.id.bulletinview;
      // The result is cast to the declared local type when assigned. A view with the right id but
      // the wrong class throws ClassCastException here instead of the missing-view exception.
      BulletinView bulletinview = ViewBindings.findChildViewById(rootView, id);
      if (bulletinview == null) {
        break missingId;
      }

      id = R.id.cl_aftermarket;
      ConstraintLayout clAftermarket = ViewBindings.findChildViewById(rootView, id);
      if (clAftermarket == null) {
        break missingId;
      }

      id = R.id.cl_delivery;
      ConstraintLayout clDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clDelivery == null) {
        break missingId;
      }

      id = R.id.cl_finished;
      ConstraintLayout clFinished = ViewBindings.findChildViewById(rootView, id);
      if (clFinished == null) {
        break missingId;
      }

      id = R.id.cl_item_coupon;
      ListTile clItemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clItemCoupon == null) {
        break missingId;
      }

      id = R.id.cl_item_course;
      ListTile clItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (clItemCourse == null) {
        break missingId;
      }

      id = R.id.cl_item_integral;
      ListTile clItemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (clItemIntegral == null) {
        break missingId;
      }

      id = R.id.cl_item_order;
      ListTile clItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (clItemOrder == null) {
        break missingId;
      }

      id = R.id.cl_item_record;
      ListTile clItemRecord = ViewBindings.findChildViewById(rootView, id);
      if (clItemRecord == null) {
        break missingId;
      }

      id = R.id.cl_item_remind;
      ListTile clItemRemind = ViewBindings.findChildViewById(rootView, id);
      if (clItemRemind == null) {
        break missingId;
      }

      id = R.id.cl_item_store;
      ListTile clItemStore = ViewBindings.findChildViewById(rootView, id);
      if (clItemStore == null) {
        break missingId;
      }

      id = R.id.cl_mall_order;
      ConstraintLayout clMallOrder = ViewBindings.findChildViewById(rootView, id);
      if (clMallOrder == null) {
        break missingId;
      }

      id = R.id.cl_paid;
      ConstraintLayout clPaid = ViewBindings.findChildViewById(rootView, id);
      if (clPaid == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_unpaid;
      ConstraintLayout clUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (clUnpaid == null) {
        break missingId;
      }

      id = R.id.fl_baby;
      FrameLayout flBaby = ViewBindings.findChildViewById(rootView, id);
      if (flBaby == null) {
        break missingId;
      }

      id = R.id.iconDetail;
      IconFontTextView iconDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconDetail == null) {
        break missingId;
      }

      id = R.id.ift_aftermarket;
      IconFontTextView iftAftermarket = ViewBindings.findChildViewById(rootView, id);
      if (iftAftermarket == null) {
        break missingId;
      }

      id = R.id.ift_delivery;
      IconFontTextView iftDelivery = ViewBindings.findChildViewById(rootView, id);
      if (iftDelivery == null) {
        break missingId;
      }

      id = R.id.ift_finished;
      IconFontTextView iftFinished = ViewBindings.findChildViewById(rootView, id);
      if (iftFinished == null) {
        break missingId;
      }

      id = R.id.ift_paid;
      IconFontTextView iftPaid = ViewBindings.findChildViewById(rootView, id);
      if (iftPaid == null) {
        break missingId;
      }

      id = R.id.ift_right;
      IconFontTextView iftRight = ViewBindings.findChildViewById(rootView, id);
      if (iftRight == null) {
        break missingId;
      }

      id = R.id.ift_unpaid;
      IconFontTextView iftUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (iftUnpaid == null) {
        break missingId;
      }

      id = R.id.iv_me_top;
      ImageView ivMeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMeTop == null) {
        break missingId;
      }

      id = R.id.iv_me_top_mask;
      ImageView ivMeTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMeTopMask == null) {
        break missingId;
      }

      // Declared as TextView to match the field, so the lookup for iv_scan, and for iv_setting
      // next, expects a TextView despite the iv prefix.
      id = R.id.iv_scan;
      TextView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      TextView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip_desc;
      ImageView ivVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.iv_vip_desc_bg;
      ImageView ivVipDescBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDescBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_text;
      ImageView ivVipText = ViewBindings.findChildViewById(rootView, id);
      if (ivVipText == null) {
        break missingId;
      }

      id = R.id.ll_mall_order;
      LinearLayout llMallOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMallOrder == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.msgCountTxt_delivery;
      TextView msgCountTxtDelivery = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTxtDelivery == null) {
        break missingId;
      }

      id = R.id.msgCountTxt_paid;
      TextView msgCountTxtPaid = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTxtPaid == null) {
        break missingId;
      }

      id = R.id.msgCountTxt_unpaid;
      TextView msgCountTxtUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTxtUnpaid == null) {
        break missingId;
      }

      id = R.id.rl_to_order_detail;
      RelativeLayout rlToOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlToOrderDetail == null) {
        break missingId;
      }

      // A missing RecyclerView is reported the same way as any other view. bind only finds it here
      // and does not give it an adapter or layout manager.
      id = R.id.rv_baby;
      RecyclerView rvBaby = ViewBindings.findChildViewById(rootView, id);
      if (rvBaby == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sv_me;
      NestedScrollView svMe = ViewBindings.findChildViewById(rootView, id);
      if (svMe == null) {
        break missingId;
      }

      id = R.id.tv_hint_person_info;
      TextView tvHintPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_mall_order;
      TextView tvMallOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Any View subclass passes this lookup, so for v_blank only presence is checked.
      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.vipDescCl;
      ConstraintLayout vipDescCl = ViewBindings.findChildViewById(rootView, id);
      if (vipDescCl == null) {
        break missingId;
      }

      id = R.id.vipDescTxt;
      TextView vipDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (vipDescTxt == null) {
        break missingId;
      }

      // The last required lookup. After it succeeds, every local below holds a non-null view.
      id = R.id.vipLabelImg;
      ImageView vipLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (vipLabelImg == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all child lookups succeed. A root of
      // another type passes every lookup, then throws ClassCastException.
      return new FragmentMeBinding((FrameLayout) rootView, bulletinview, clAftermarket, clDelivery,
          clFinished, clItemCoupon, clItemCourse, clItemIntegral, clItemOrder, clItemRecord,
          clItemRemind, clItemStore, clMallOrder, clPaid, clTitle, clUnpaid, flBaby, iconDetail,
          iftAftermarket, iftDelivery, iftFinished, iftPaid, iftRight, iftUnpaid, ivMeTop,
          ivMeTopMask, ivScan, ivSetting, ivVipDesc, ivVipDescBg, ivVipText, llMallOrder, llMiddle,
          msgCountTxtDelivery, msgCountTxtPaid, msgCountTxtUnpaid, rlToOrderDetail, rvBaby,
          sdvAvatar, svMe, tvHintPersonInfo, tvMallOrder, tvName, vBlank, vipDescCl, vipDescTxt,
          vipLabelImg);
    }
    // Reached only by a break, so id holds one of the R.id values assigned above. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, not a layout-specific exception, so a
    // caller that wants to handle a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
