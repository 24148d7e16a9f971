/*
 * Gives the create-baby screen typed access to the views in R.layout.activity_create_baby. inflate
 * builds that view tree and passes its root to bind. bind finds each required child by id and
 * stores them, with the root, in final fields of a new instance. After construction the object
 * keeps no other state: callers read the fields directly, and getRoot returns the ScrollView at
 * the top. A child missing from the layout makes bind throw with that child's id, so the layout
 * and this class have to stay in step.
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

/**
 * When built through bind, every field refers to a view that was actually found, so none of them
 * is null.
 */
public final class ActivityCreateBabyBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ScrollView; getRoot hands back this same object.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final View bgAvatar;

    @NonNull
    public final CheckBox checkFemale;

    @NonNull
    public final CheckBox checkMale;

    @NonNull
    public final ImageView ivBabyFemale;

    @NonNull
    public final ImageView ivBabyMale;

    @NonNull
    public final IconFontTextView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ShadowConstraintLayout sclBabyBirthday;

    @NonNull
    public final ShadowConstraintLayout sclBabyNickname;

    @NonNull
    public final ShadowConstraintLayout sclBayGender;

    @NonNull
    public final SimpleDraweeView sdvBabyAvatar;

    @NonNull
    public final TextView tvBabyBirthday;

    @NonNull
    public final TextView tvBabyBirthdayLabel;

    @NonNull
    public final TextView tvBabyGenderLabel;

    @NonNull
    public final TextView tvBabyNickname;

    @NonNull
    public final TextView tvBabyNicknameLabel;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vTitleLine;

    /**
     * Stores the arguments exactly as given and checks nothing; bind is what ensures each argument
     * is a view found in the layout.
     */
    public ActivityCreateBabyBinding(@NonNull ScrollView rootView, @NonNull View bgAvatar,
            @NonNull CheckBox checkFemale, @NonNull CheckBox checkMale,
            @NonNull ImageView ivBabyFemale, @NonNull ImageView ivBabyMale,
            @NonNull IconFontTextView ivBack, @NonNull ImageView ivEdit,
            @NonNull ShadowConstraintLayout sclBabyBirthday,
            @NonNull ShadowConstraintLayout sclBabyNickname,
            @NonNull ShadowConstraintLayout sclBayGender, @NonNull SimpleDraweeView sdvBabyAvatar,
            @NonNull TextView tvBabyBirthday, @NonNull TextView tvBabyBirthdayLabel,
            @NonNull TextView tvBabyGenderLabel, @NonNull TextView tvBabyNickname,
            @NonNull TextView tvBabyNicknameLabel, @NonNull TextView tvSubmit,
            @NonNull View vDivider, @NonNull View vTitleLine) {
        this.rootView = rootView;
        this.bgAvatar = bgAvatar;
        this.checkFemale = checkFemale;
        this.checkMale = checkMale;
        this.ivBabyFemale = ivBabyFemale;
        this.ivBabyMale = ivBabyMale;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.sclBabyBirthday = sclBabyBirthday;
        this.sclBabyNickname = sclBabyNickname;
        this.sclBayGender = sclBayGender;
        this.sdvBabyAvatar = sdvBabyAvatar;
        this.tvBabyBirthday = tvBabyBirthday;
        this.tvBabyBirthdayLabel = tvBabyBirthdayLabel;
        this.tvBabyGenderLabel = tvBabyGenderLabel;
        this.tvBabyNickname = tvBabyNickname;
        this.tvBabyNicknameLabel = tvBabyNicknameLabel;
        this.tvSubmit = tvSubmit;
        this.vDivider = vDivider;
        this.vTitleLine = vTitleLine;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Declared to return ScrollView rather than View, so callers get the concrete root type
        // without a cast.
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument form with no parent. Without a parent, the root's
     * layout_ attributes get no layout params built for them, and the result is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityCreateBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateBabyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attach as false even when attachToParent is true. The parent only supplies layout
        // params here, and addView below does the attaching. That way bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_create_baby, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so if several views are absent only the first one in this
     * order is reported.
     */
    @NonNull
    public static ActivityCreateBabyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step assigns id before its lookup, so a break leaves id naming the view that
            // was just searched for.
            id = R.id.bg_avatar;
            // findChildViewById searches beneath rootView and returns null when no view carries
            // the id; the check below turns that null into a break.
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

            id = R.id.iv_back;
            IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.scl_baby_birthday;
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

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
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

            // The cast to ScrollView comes only after every lookup has succeeded. A root of
            // another type therefore fails with ClassCastException only when all children are
            // present; a missing child is reported first.
            return new ActivityCreateBabyBinding((ScrollView) rootView, bgAvatar, checkFemale,
                    checkMale, ivBabyFemale, ivBabyMale, ivBack, ivEdit, sclBabyBirthday,
                    sclBabyNickname, sclBayGender, sdvBabyAvatar, tvBabyBirthday,
                    tvBabyBirthdayLabel, tvBabyGenderLabel, tvBabyNickname, tvBabyNicknameLabel,
                    tvSubmit, vDivider, vTitleLine);
        }
        // Reached only through a break. getResourceName turns the int id into package:type/entry
        // form. For example, if bg_avatar is found but check_female is not, id still holds
        // R.id.check_female and the message ends with something like
        // com.cylebex.enlighten:id/check_female.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is a plain NullPointerException, so a caller that wants to handle a
        // mismatched layout has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
