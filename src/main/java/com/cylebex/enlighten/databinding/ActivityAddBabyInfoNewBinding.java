/*
 * Gives typed access to the activity_add_baby_info_new layout. The layout has a name entry field
 * with its shadow container, and three parallel groups tagged female, male and unknown, each built
 * from a container, a shadow container, an image, a check image and a text. It also has title,
 * back, skip and enter views and two label pairs. The inflate overloads create the tree and pass
 * it to bind. bind resolves 25 child views by id in alphabetical field order and builds the
 * binding from them, or throws with the resource name of the first id it does not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ActivityAddBabyInfoNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView enterButton;

  @NonNull
  public final ImageView femaleCheck;

  /**
   * Each group's container is typed ConstraintLayout while its shadow container is
   * ShadowConstraintLayout; the view the layout places at each id must be assignable to the
   * declared type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout femaleCl;

  @NonNull
  public final ImageView femaleImg;

  @NonNull
  public final ShadowConstraintLayout femaleShadowCl;

  @NonNull
  public final TextView femaleTxt;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final TextView labelNameTxt;

  @NonNull
  public final View labelNameView;

  @NonNull
  public final TextView labelSexTxt;

  @NonNull
  public final View labelSexView;

  @NonNull
  public final ImageView maleCheck;

  @NonNull
  public final ConstraintLayout maleCl;

  @NonNull
  public final ImageView maleImg;

  @NonNull
  public final ShadowConstraintLayout maleShadowCl;

  @NonNull
  public final TextView maleTxt;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ShadowConstraintLayout nameShadowCl;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageView unknownCheck;

  @NonNull
  public final ConstraintLayout unknownCl;

  @NonNull
  public final ImageView unknownImg;

  @NonNull
  public final ShadowConstraintLayout unknownShadowCl;

  @NonNull
  public final TextView unknownTxt;

  public ActivityAddBabyInfoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterButton, @NonNull ImageView femaleCheck,
      @NonNull ConstraintLayout femaleCl, @NonNull ImageView femaleImg,
      @NonNull ShadowConstraintLayout femaleShadowCl, @NonNull TextView femaleTxt,
      @NonNull IconFontTextView ivBack, @NonNull TextView labelNameTxt, @NonNull View labelNameView,
      @NonNull TextView labelSexTxt, @NonNull View labelSexView, @NonNull ImageView maleCheck,
      @NonNull ConstraintLayout maleCl, @NonNull ImageView maleImg,
      @NonNull ShadowConstraintLayout maleShadowCl, @NonNull TextView maleTxt,
      @NonNull EditText nameInput, @NonNull ShadowConstraintLayout nameShadowCl,
      @NonNull TextView skipBtn, @NonNull TextView titleTxt, @NonNull ImageView unknownCheck,
      @NonNull ConstraintLayout unknownCl, @NonNull ImageView unknownImg,
      @NonNull ShadowConstraintLayout unknownShadowCl, @NonNull TextView unknownTxt) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.femaleCheck = femaleCheck;
    this.femaleCl = femaleCl;
    this.femaleImg = femaleImg;
    this.femaleShadowCl = femaleShadowCl;
    this.femaleTxt = femaleTxt;
    this.ivBack = ivBack;
    this.labelNameTxt = labelNameTxt;
    this.labelNameView = labelNameView;
    this.labelSexTxt = labelSexTxt;
    this.labelSexView = labelSexView;
    this.maleCheck = maleCheck;
    this.maleCl = maleCl;
    this.maleImg = maleImg;
    this.maleShadowCl = maleShadowCl;
    this.maleTxt = maleTxt;
    this.nameInput = nameInput;
    this.nameShadowCl = nameShadowCl;
    this.skipBtn = skipBtn;
    this.titleTxt = titleTxt;
    this.unknownCheck = unknownCheck;
    this.unknownCl = unknownCl;
    this.unknownImg = unknownImg;
    this.unknownShadowCl = unknownShadowCl;
    this.unknownTxt = unknownTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBabyInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBabyInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching happens through addView only when asked, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_add_baby_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBabyInfoNewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error message.
    int id;
    // Each found view is kept in a local until all are known; the first null ends the block, so
    // the views after it are never searched.
    missingId: {
      id = R.id.enterButton;
      TextView enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.femaleCheck;
      ImageView femaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheck == null) {
        break missingId;
      }

      id = R.id.femaleCl;
      ConstraintLayout femaleCl = ViewBindings.findChildViewById(rootView, id);
      if (femaleCl == null) {
        break missingId;
      }

      id = R.id.femaleImg;
      ImageView femaleImg = ViewBindings.findChildViewById(rootView, id);
      if (femaleImg == null) {
        break missingId;
      }

      id = R.id.femaleShadowCl;
      ShadowConstraintLayout femaleShadowCl = ViewBindings.findChildViewById(rootView, id);
      if (femaleShadowCl == null) {
        break missingId;
      }

      id = R.id.femaleTxt;
      TextView femaleTxt = ViewBindings.findChildViewById(rootView, id);
      if (femaleTxt == null) {
        break missingId;
      }

      // This id is written in snake case while the field is ivBack, so a search of the layout for
      // the field name will not find it.
      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelNameTxt;
      TextView labelNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTxt == null) {
        break missingId;
      }

      id = R.id.labelNameView;
      View labelNameView = ViewBindings.findChildViewById(rootView, id);
      if (labelNameView == null) {
        break missingId;
      }

      id = R.id.labelSexTxt;
      TextView labelSexTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelSexTxt == null) {
        break missingId;
      }

      id = R.id.labelSexView;
      View labelSexView = ViewBindings.findChildViewById(rootView, id);
      if (labelSexView == null) {
        break missingId;
      }

      id = R.id.maleCheck;
      ImageView maleCheck = ViewBindings.findChildViewById(rootView, id);
      if (maleCheck == null) {
        break missingId;
      }

      id = R.id.maleCl;
      ConstraintLayout maleCl = ViewBindings.findChildViewById(rootView, id);
      if (maleCl == null) {
        break missingId;
      }

      id = R.id.maleImg;
      ImageView maleImg = ViewBindings.findChildViewById(rootView, id);
      if (maleImg == null) {
        break missingId;
      }

      id = R.id.maleShadowCl;
      ShadowConstraintLayout maleShadowCl = ViewBindings.findChildViewById(rootView, id);
      if (maleShadowCl == null) {
        break missingId;
      }

      id = R.id.maleTxt;
      TextView maleTxt = ViewBindings.findChildViewById(rootView, id);
      if (maleTxt == null) {
        break missingId;
      }

      // findChildViewById returns whatever view has this id, cast to EditText on assignment; a
      // view of another type there throws ClassCastException, not the missing-view error.
      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameShadowCl;
      ShadowConstraintLayout nameShadowCl = ViewBindings.findChildViewById(rootView, id);
      if (nameShadowCl == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.unknownCheck;
      ImageView unknownCheck = ViewBindings.findChildViewById(rootView, id);
      if (unknownCheck == null) {
        break missingId;
      }

      id = R.id.unknownCl;
      ConstraintLayout unknownCl = ViewBindings.findChildViewById(rootView, id);
      if (unknownCl == null) {
        break missingId;
      }

      id = R.id.unknownImg;
      ImageView unknownImg = ViewBindings.findChildViewById(rootView, id);
      if (unknownImg == null) {
        break missingId;
      }

      id = R.id.unknownShadowCl;
      ShadowConstraintLayout unknownShadowCl = ViewBindings.findChildViewById(rootView, id);
      if (unknownShadowCl == null) {
        break missingId;
      }

      id = R.id.unknownTxt;
      TextView unknownTxt = ViewBindings.findChildViewById(rootView, id);
      if (unknownTxt == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new ActivityAddBabyInfoNewBinding((ConstraintLayout) rootView, enterButton,
          femaleCheck, femaleCl, femaleImg, femaleShadowCl, femaleTxt, ivBack, labelNameTxt,
          labelNameView, labelSexTxt, labelSexView, maleCheck, maleCl, maleImg, maleShadowCl,
          maleTxt, nameInput, nameShadowCl, skipBtn, titleTxt, unknownCheck, unknownCl, unknownImg,
          unknownShadowCl, unknownTxt);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry form, so
    // the message names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
