/*
 * Inflates or wraps the R.layout.view_reading_share layout and holds a typed reference to each of
 * its views, so callers can reach them without doing their own id lookups. Control runs from
 * either inflate overload into bind, which finds each child by id under the root and then hands
 * all of them to the constructor. bind either returns a binding with every field set or throws, so
 * no field is ever left null. The clShare field is not found by id; it is the root view itself, so
 * it is the same object as rootView.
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

/**
 * An immutable set of view references. Every field is final and assigned once in the constructor,
 * so a binding stays tied to the single inflated view tree it was built from.
 */
public final class ViewReadingShareBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind passes the same cast root here and as clShare, so the
   * two fields refer to one view.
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
   * No id lookup fills this field. bind assigns it by casting the root, which makes it an alias of
   * rootView rather than a separate child.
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

  public ViewReadingShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MrcBookView bookView0, @NonNull MrcBookView bookView1, @NonNull MrcBookView bookView2,
      @NonNull ConstraintLayout clBottom, @NonNull ShadowConstraintLayout clDuration,
      @NonNull ShadowConstraintLayout clRecently, @NonNull ConstraintLayout clShare,
      @NonNull ShadowConstraintLayout clTimeToday, @NonNull ImageView ivAvator,
      @NonNull ImageView ivBanner, @NonNull ImageView ivIcon, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout rlQrcodeContainer, @NonNull TextView tvAvatarDesc,
      @NonNull TextView tvBoldDes, @NonNull TextView tvBookName0, @NonNull TextView tvBookName1,
      @NonNull TextView tvBookName2, @NonNull TextView tvFrameDes,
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
   * Meets the ViewBinding contract by returning the top of the inflated tree, the view a caller
   * adds to a parent or shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false. With no
   * parent the inflater has nothing to build LayoutParams from, so the root gets none until it is
   * added somewhere.
   */
  @NonNull
  public static ViewReadingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent to build the root's LayoutParams and
    // does not attach it. Attaching, if asked for, happens on the next lines. If attachToParent is
    // true, parent must not be null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_reading_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws rather than returning null if the layout lacks any expected id. A call here
    // therefore either yields a complete binding or fails, even after the view has been added to
    // parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout that contains every expected id among its
   * descendants. If a view is found but has a different class than its field, the generic
   * assignment throws a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ViewReadingShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // A labeled block acts as a single error exit. Each lookup first stores its id in id, so a
    // break leaves id naming the view that was not found. For example, if cl_recently is absent,
    // the first five lookups succeed, the sixth breaks, and id equals R.id.cl_recently when
    // control reaches the throw.
    missingId: {
      id = R.id.book_view_0;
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

      // The root is cast here, not looked up, so id is not updated. If rootView is not a
      // ConstraintLayout, this throws a ClassCastException, but only after the six lookups above
      // have succeeded.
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

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // This is only reached once every lookup has succeeded. The root is cast a second time for
      // rootView, and the earlier cast is passed as clShare, so both fields get the same object.
      return new ViewReadingShareBinding((ConstraintLayout) rootView, bookView0, bookView1,
          bookView2, clBottom, clDuration, clRecently, clShare, clTimeToday, ivAvator, ivBanner,
          ivIcon, ivQrCode, rlQrcodeContainer, tvAvatarDesc, tvBoldDes, tvBookName0, tvBookName1,
          tvBookName2, tvFrameDes, tvListenTotalDays, tvListenTotalTime, tvListenTotalTimeDesc,
          tvListenWeekTime, tvListenWeekTimeDesc, tvNormalDes, tvSharePersonBottom,
          tvSharePersonTop, tvTimeToday, tvTimeTodayDesc, tvTitleBookList, tvTitleTime);
    }
    // The resource name is the full "package:type/entry" form, for example
    // "com.cylebex.enlighten:id/iv_qr_code", so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException, rather than returning null, keeps the @NonNull promise on
    // bind and both inflate overloads. Callers either get a complete binding or this exception
    // with the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
