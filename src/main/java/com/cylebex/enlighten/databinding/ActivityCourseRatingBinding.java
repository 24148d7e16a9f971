/*
 * Binds the activity_course_rating layout to typed fields. The inflate overloads build the tree
 * and pass its root to bind, which finds each required child by id and hands them all to the
 * constructor. Unlike the course binding it has no nested include, and its root is a LinearLayout.
 * As there, bind reports only the first absent id, in field order, by throwing, and the public
 * fields are set once and never reassigned.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ratingview.RatingView;
import com.cylebex.enlighten.R;

public final class ActivityCourseRatingBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout only after every lookup succeeds, so the layout's root
   * element must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llDirector;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final SimpleDraweeView sdvBabyAvatar;

  @NonNull
  public final SwitchView svSwitch;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvSubmitRating;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ZhTextView tvTitle;

  public ActivityCourseRatingBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llDirector, @NonNull RelativeLayout llTitle,
      @NonNull RatingView ratingView, @NonNull RecyclerView rvPhotos,
      @NonNull SimpleDraweeView sdvBabyAvatar, @NonNull SwitchView svSwitch,
      @NonNull TextView tvAddress, @NonNull TextView tvBabyName, @NonNull TextView tvCourseCode,
      @NonNull TextView tvDirector, @NonNull TextView tvSubmitRating, @NonNull TextView tvTime,
      @NonNull ZhTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llDirector = llDirector;
    this.llTitle = llTitle;
    this.ratingView = ratingView;
    this.rvPhotos = rvPhotos;
    this.sdvBabyAvatar = sdvBabyAvatar;
    this.svSwitch = svSwitch;
    this.tvAddress = tvAddress;
    this.tvBabyName = tvBabyName;
    this.tvCourseCode = tvCourseCode;
    this.tvDirector = tvDirector;
    this.tvSubmitRating = tvSubmitRating;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is false here, so the null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout's own root, not
    // parent. parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_course_rating, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRatingBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-block pattern: id is set before each lookup, a miss breaks out with that id
    // still held, and the normal path returns inside the block. Lookup order follows field names,
    // so a tree missing both etContent and tvTitle reports only etContent.
    missingId: {
      id = R.id.etContent;
      // Returns null instead of throwing when no child under rootView has this id.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_director;
      LinearLayout llDirector = ViewBindings.findChildViewById(rootView, id);
      if (llDirector == null) {
        break missingId;
      }

      // The lookup matches by id alone. If the found view is not a RelativeLayout, the generic
      // result fails with a ClassCastException on this assignment.
      id = R.id.llTitle;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.sdv_baby_avatar;
      SimpleDraweeView sdvBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvBabyAvatar == null) {
        break missingId;
      }

      id = R.id.sv_switch;
      SwitchView svSwitch = ViewBindings.findChildViewById(rootView, id);
      if (svSwitch == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_course_code;
      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCode == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tvSubmitRating;
      TextView tvSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitRating == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast happens last.
      return new ActivityCourseRatingBinding((LinearLayout) rootView, etContent, llDirector,
          llTitle, ratingView, rvPhotos, sdvBabyAvatar, svSwitch, tvAddress, tvBabyName,
          tvCourseCode, tvDirector, tvSubmitRating, tvTime, tvTitle);
    }
    // Converts the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
