/*
 * Binds the baby-info layout, whose ScrollView root holds 22 named child views: check boxes, image
 * views, a SimpleDraweeView, three ShadowConstraintLayout rows, text views and plain View
 * separators. Callers inflate through one of the two inflate methods, or pass an existing tree to
 * bind. bind resolves every child by id in field order and returns a binding only when all 22 are
 * present. Otherwise it throws naming the first missing id. Once built, the binding's final fields
 * never change, so it can be kept for the life of the view tree it wraps.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ActivityBabyInfoBinding implements ViewBinding {
  /**
   * The root is a ScrollView, which accepts only one direct child, so every other field refers to
   * a view nested inside that single child.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView ackButton;

  @NonNull
  public final IconFontTextView backBtn;

  /**
   * Held only as a plain View, so bind accepts any view class under bg_avatar, and callers get
   * just the base View API through this field.
   */
  @NonNull
  public final View bgAvatar;

  /**
   * checkFemale and checkMale are two independent CheckBox fields; this class does not link their
   * checked states.
   */
  @NonNull
  public final CheckBox checkFemale;

  @NonNull
  public final CheckBox checkMale;

  @NonNull
  public final ImageView ivBabyFemale;

  @NonNull
  public final ImageView ivBabyMale;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ShadowConstraintLayout sclBabyBirthday;

  @NonNull
  public final ShadowConstraintLayout sclBabyNickname;

  /**
   * The field name matches the layout id scl_bay_gender as it stands; renaming either side alone
   * breaks the lookup in bind.
   */
  @NonNull
  public final ShadowConstraintLayout sclBayGender;

  /**
   * SimpleDraweeView comes from the Fresco library, so the layout needs that view class and Fresco
   * must be initialized before this layout is inflated.
   */
  @NonNull
  public final SimpleDraweeView sdvBabyAvatar;

  @NonNull
  public final TextView tvBabyBirthday;

  @NonNull
  public final TextView tvBabyBirthdayLabel;

  @NonNull
  public final TextView tvBabyBorn;

  @NonNull
  public final TextView tvBabyGenderLabel;

  @NonNull
  public final TextView tvBabyNickname;

  @NonNull
  public final TextView tvBabyNicknameLabel;

  @NonNull
  public final TextView tvCreateBaby;

  @NonNull
  public final TextView tvDelete;

  /**
   * vDivider and vTitleLine are typed as View for the same reason as bgAvatar: only their presence
   * and base View API are needed.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTitleLine;

  /**
   * Takes the root plus 22 children, and the argument order must match the call at the end of
   * bind. Nine parameters are TextView, so swapping two of them would still compile but point
   * fields at the wrong views.
   */
  public ActivityBabyInfoBinding(@NonNull ScrollView rootView, @NonNull TextView ackButton,
      @NonNull IconFontTextView backBtn, @NonNull View bgAvatar, @NonNull CheckBox checkFemale,
      @NonNull CheckBox checkMale, @NonNull ImageView ivBabyFemale, @NonNull ImageView ivBabyMale,
      @NonNull ImageView ivEdit, @NonNull ShadowConstraintLayout sclBabyBirthday,
      @NonNull ShadowConstraintLayout sclBabyNickname, @NonNull ShadowConstraintLayout sclBayGender,
      @NonNull SimpleDraweeView sdvBabyAvatar, @NonNull TextView tvBabyBirthday,
      @NonNull TextView tvBabyBirthdayLabel, @NonNull TextView tvBabyBorn,
      @NonNull TextView tvBabyGenderLabel, @NonNull TextView tvBabyNickname,
      @NonNull TextView tvBabyNicknameLabel, @NonNull TextView tvCreateBaby,
      @NonNull TextView tvDelete, @NonNull View vDivider, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.ackButton = ackButton;
    this.backBtn = backBtn;
    this.bgAvatar = bgAvatar;
    this.checkFemale = checkFemale;
    this.checkMale = checkMale;
    this.ivBabyFemale = ivBabyFemale;
    this.ivBabyMale = ivBabyMale;
    this.ivEdit = ivEdit;
    this.sclBabyBirthday = sclBabyBirthday;
    this.sclBabyNickname = sclBabyNickname;
    this.sclBayGender = sclBayGender;
    this.sdvBabyAvatar = sdvBabyAvatar;
    this.tvBabyBirthday = tvBabyBirthday;
    this.tvBabyBirthdayLabel = tvBabyBirthdayLabel;
    this.tvBabyBorn = tvBabyBorn;
    this.tvBabyGenderLabel = tvBabyGenderLabel;
    this.tvBabyNickname = tvBabyNickname;
    this.tvBabyNicknameLabel = tvBabyNicknameLabel;
    this.tvCreateBaby = tvCreateBaby;
    this.tvDelete = tvDelete;
    this.vDivider = vDivider;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Covariant override of ViewBinding.getRoot: it returns the ScrollView type, so callers need
    // no cast to use scroll methods.
    return rootView;
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers such as an activity that set the root
    // as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the layout root even when a parent
    // is given. The parent then only supplies layout params, and the attaching happens in the
    // addView call.
    View root = inflater.inflate(R.layout.activity_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 22 lookups sets id first, then breaks to the throw on null, so exactly one id is
    // reported. For example, if tv_baby_born and tv_delete are both absent, tv_baby_born is named
    // because it is checked first.
    missingId: {
      id = R.id.ackButton;
      TextView ackButton = ViewBindings.findChildViewById(rootView, id);
      if (ackButton == null) {
        break missingId;
      }

      id = R.id.backBtn;
      IconFontTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from this assignment. For View the cast
      // always succeeds, so only absence can fail this step.
      id = R.id.bg_avatar;
      View bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.check_female;
      CheckBox checkFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkFemale == null) {
        break missingId;
      }

      id = R.id.check_male;
      CheckBox checkMale = ViewBindings.findChildViewById(rootView, id);
      if (checkMale == null) {
        break missingId;
      }

      id = R.id.iv_baby_female;
      ImageView ivBabyFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyFemale == null) {
        break missingId;
      }

      id = R.id.iv_baby_male;
      ImageView ivBabyMale = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyMale == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.scl_baby_birthday;
      // Here the inferred type is ShadowConstraintLayout. A view with this id but a different
      // class throws ClassCastException at the assignment rather than reaching the missing-id
      // path.
      ShadowConstraintLayout sclBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (sclBabyBirthday == null) {
        break missingId;
      }

      id = R.id.scl_baby_nickname;
      ShadowConstraintLayout sclBabyNickname = ViewBindings.findChildViewById(rootView, id);
      if (sclBabyNickname == null) {
        break missingId;
      }

      id = R.id.scl_bay_gender;
      ShadowConstraintLayout sclBayGender = ViewBindings.findChildViewById(rootView, id);
      if (sclBayGender == null) {
        break missingId;
      }

      id = R.id.sdv_baby_avatar;
      SimpleDraweeView sdvBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvBabyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday;
      TextView tvBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBirthday == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday_label;
      TextView tvBabyBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.tv_baby_born;
      TextView tvBabyBorn = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBorn == null) {
        break missingId;
      }

      id = R.id.tv_baby_gender_label;
      TextView tvBabyGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyGenderLabel == null) {
        break missingId;
      }

      id = R.id.tv_baby_nickname;
      TextView tvBabyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyNickname == null) {
        break missingId;
      }

      id = R.id.tv_baby_nickname_label;
      TextView tvBabyNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyNicknameLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_baby;
      TextView tvCreateBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBaby == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView, otherwise
      // ClassCastException.
      return new ActivityBabyInfoBinding((ScrollView) rootView, ackButton, backBtn, bgAvatar,
          checkFemale, checkMale, ivBabyFemale, ivBabyMale, ivEdit, sclBabyBirthday,
          sclBabyNickname, sclBayGender, sdvBabyAvatar, tvBabyBirthday, tvBabyBirthdayLabel,
          tvBabyBorn, tvBabyGenderLabel, tvBabyNickname, tvBabyNicknameLabel, tvCreateBaby,
          tvDelete, vDivider, vTitleLine);
    }
    // getResourceName returns the package:type/entry form. The thrown NullPointerException
    // therefore names the layout id to restore, such as id/v_title_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
