/*
 * Builds a typed holder for every view in the view_reading_share_new layout, so callers reach each
 * child through a final field instead of repeated id lookups. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each child by resource
 * id in a fixed order and hands them all to the constructor. The root must be a ConstraintLayout
 * and every listed child must exist in the tree, or bind throws. Once built, the holder keeps no
 * other state; its fields only point into the inflated tree.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ViewReadingShareNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in clShare as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MrcBookView bookView0;

  @NonNull
  public final MrcBookView bookView1;

  @NonNull
  public final MrcBookView bookView2;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ShadowConstraintLayout clDuration;

  @NonNull
  public final ShadowConstraintLayout clRecently;

  /**
   * Not a looked-up child: bind assigns the root itself here, so clShare and rootView refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ShadowConstraintLayout clTimeToday;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivListenDuration;

  @NonNull
  public final ImageView ivListenRecently;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlQrcodeContainer;

  @NonNull
  public final TextView tvAvatarDesc;

  @NonNull
  public final TextView tvBoldDes;

  @NonNull
  public final TextView tvBookName0;

  @NonNull
  public final TextView tvBookName1;

  @NonNull
  public final TextView tvBookName2;

  @NonNull
  public final TextView tvFrameDes;

  @NonNull
  public final TextView tvListenTotalDays;

  @NonNull
  public final TextView tvListenTotalTime;

  @NonNull
  public final TextView tvListenTotalTimeDesc;

  @NonNull
  public final TextView tvListenWeekTime;

  @NonNull
  public final TextView tvListenWeekTimeDesc;

  @NonNull
  public final TextView tvNormalDes;

  @NonNull
  public final TextView tvSharePersonBottom;

  @NonNull
  public final TextView tvSharePersonTop;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTimeTodayDesc;

  @NonNull
  public final TextView tvTitleBookList;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Stores the given views without any checks; bind is the path that ensures each argument is
   * non-null and comes from one inflated tree, so calling this directly skips that.
   */
  public ViewReadingShareNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MrcBookView bookView0, @NonNull MrcBookView bookView1,
      @NonNull MrcBookView bookView2, @NonNull ConstraintLayout clBottom,
      @NonNull ShadowConstraintLayout clDuration, @NonNull ShadowConstraintLayout clRecently,
      @NonNull ConstraintLayout clShare, @NonNull ShadowConstraintLayout clTimeToday,
      @NonNull ImageView ivAvator, @NonNull ImageView ivBanner, @NonNull ImageView ivIcon,
      @NonNull ImageView ivListenDuration, @NonNull ImageView ivListenRecently,
      @NonNull ImageView ivQrCode, @NonNull RelativeLayout rlQrcodeContainer,
      @NonNull TextView tvAvatarDesc, @NonNull TextView tvBoldDes, @NonNull TextView tvBookName0,
      @NonNull TextView tvBookName1, @NonNull TextView tvBookName2, @NonNull TextView tvFrameDes,
      @NonNull TextView tvListenTotalDays, @NonNull TextView tvListenTotalTime,
      @NonNull TextView tvListenTotalTimeDesc, @NonNull TextView tvListenWeekTime,
      @NonNull TextView tvListenWeekTimeDesc, @NonNull TextView tvNormalDes,
      @NonNull TextView tvSharePersonBottom, @NonNull TextView tvSharePersonTop,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTimeTodayDesc,
      @NonNull TextView tvTitleBookList, @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.bookView0 = bookView0;
    this.bookView1 = bookView1;
    this.bookView2 = bookView2;
    this.clBottom = clBottom;
    this.clDuration = clDuration;
    this.clRecently = clRecently;
    this.clShare = clShare;
    this.clTimeToday = clTimeToday;
    this.ivAvator = ivAvator;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.ivListenDuration = ivListenDuration;
    this.ivListenRecently = ivListenRecently;
    this.ivQrCode = ivQrCode;
    this.rlQrcodeContainer = rlQrcodeContainer;
    this.tvAvatarDesc = tvAvatarDesc;
    this.tvBoldDes = tvBoldDes;
    this.tvBookName0 = tvBookName0;
    this.tvBookName1 = tvBookName1;
    this.tvBookName2 = tvBookName2;
    this.tvFrameDes = tvFrameDes;
    this.tvListenTotalDays = tvListenTotalDays;
    this.tvListenTotalTime = tvListenTotalTime;
    this.tvListenTotalTimeDesc = tvListenTotalTimeDesc;
    this.tvListenWeekTime = tvListenWeekTime;
    this.tvListenWeekTimeDesc = tvListenWeekTimeDesc;
    this.tvNormalDes = tvNormalDes;
    this.tvSharePersonBottom = tvSharePersonBottom;
    this.tvSharePersonTop = tvSharePersonTop;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeTodayDesc = tvTimeTodayDesc;
    this.tvTitleBookList = tvTitleBookList;
    this.tvTitleTime = tvTitleTime;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers can use its layout API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes get no container to produce layout params,
   * and the view is left detached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ViewReadingShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater with attachToRoot false, so it only supplies layout params for
   * the root. The root is then added by hand only when attachToParent is true, and that case needs
   * a non-null parent because parent.addView is called directly.
   */
  @NonNull
  public static ViewReadingShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reading_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the fresh root, so a layout missing any required child fails here with the
    // exception from bind.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, not only one made by inflate. The root must be
   * a ConstraintLayout: the cast for clShare runs after the first six lookups succeed and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ViewReadingShareNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that failed. Finishing the block always returns, so the code after it
    // runs only on a miss.
    missingId: {
      // Each step sets id before its lookup so the error path can name it. For example, if
      // book_view_0 and book_view_1 are found but book_view_2 is not, the block is left with id
      // equal to R.id.book_view_2, and the message names that resource.
      id = R.id.book_view_0;
      // findChildViewById searches below the root, skips the root itself, and returns null when
      // nothing matches. Its generic result is cast to the local variable's type, so a view with
      // this id but of another class fails with ClassCastException rather than null.
      MrcBookView bookView0 = ViewBindings.findChildViewById(rootView, id);
      if (bookView0 == null) {
        break missingId;
      }

      id = R.id.book_view_1;
      MrcBookView bookView1 = ViewBindings.findChildViewById(rootView, id);
      if (bookView1 == null) {
        break missingId;
      }

      id = R.id.book_view_2;
      MrcBookView bookView2 = ViewBindings.findChildViewById(rootView, id);
      if (bookView2 == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The three card containers are typed as ShadowConstraintLayout, so the layout must declare
      // that class, or a subclass, for these ids.
      id = R.id.cl_duration;
      ShadowConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.cl_recently;
      ShadowConstraintLayout clRecently = ViewBindings.findChildViewById(rootView, id);
      if (clRecently == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById never returns the
      // root view itself. No id is set here, since this step cannot end in a missing-view error.
      ConstraintLayout clShare = (ConstraintLayout) rootView;

      id = R.id.cl_time_today;
      ShadowConstraintLayout clTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (clTimeToday == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_listen_duration;
      ImageView ivListenDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivListenDuration == null) {
        break missingId;
      }

      id = R.id.iv_listen_recently;
      ImageView ivListenRecently = ViewBindings.findChildViewById(rootView, id);
      if (ivListenRecently == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rl_qrcode_container;
      RelativeLayout rlQrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcodeContainer == null) {
        break missingId;
      }

      id = R.id.tv_avatar_desc;
      TextView tvAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDesc == null) {
        break missingId;
      }

      id = R.id.tv_bold_des;
      TextView tvBoldDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBoldDes == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, so the first missing id in that order is
      // the one reported, even when later ones are missing too.
      id = R.id.tv_book_name_0;
      TextView tvBookName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName0 == null) {
        break missingId;
      }

      id = R.id.tv_book_name_1;
      TextView tvBookName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName1 == null) {
        break missingId;
      }

      id = R.id.tv_book_name_2;
      TextView tvBookName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName2 == null) {
        break missingId;
      }

      id = R.id.tv_frame_des;
      TextView tvFrameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameDes == null) {
        break missingId;
      }

      id = R.id.tv_listen_total_days;
      TextView tvListenTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_listen_total_time;
      TextView tvListenTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_listen_total_time_desc;
      TextView tvListenTotalTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTotalTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_listen_week_time;
      TextView tvListenWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListenWeekTime == null) {
        break missingId;
      }

      id = R.id.tv_listen_week_time_desc;
      TextView tvListenWeekTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvListenWeekTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_normal_des;
      TextView tvNormalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDes == null) {
        break missingId;
      }

      id = R.id.tv_share_person_bottom;
      TextView tvSharePersonBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePersonBottom == null) {
        break missingId;
      }

      id = R.id.tv_share_person_top;
      TextView tvSharePersonTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePersonTop == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_time_today_desc;
      TextView tvTimeTodayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTodayDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_book_list;
      TextView tvTitleBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBookList == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required child was found.
      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // clShare, so both fields refer to one view.
      return new ViewReadingShareNewBinding((ConstraintLayout) rootView, bookView0, bookView1,
          bookView2, clBottom, clDuration, clRecently, clShare, clTimeToday, ivAvator, ivBanner,
          ivIcon, ivListenDuration, ivListenRecently, ivQrCode, rlQrcodeContainer, tvAvatarDesc,
          tvBoldDes, tvBookName0, tvBookName1, tvBookName2, tvFrameDes, tvListenTotalDays,
          tvListenTotalTime, tvListenTotalTimeDesc, tvListenWeekTime, tvListenWeekTimeDesc,
          tvNormalDes, tvSharePersonBottom, tvSharePersonTop, tvTimeToday, tvTimeTodayDesc,
          tvTitleBookList, tvTitleTime);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
