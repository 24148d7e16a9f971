/*
 * Gives typed access to the views in R.layout.activity_crm_member_qrcode. inflate builds that
 * tree, and bind finds each required child by id, stopping at the first one missing with an
 * exception that names it. The root fills two fields, rootView and clRoot. The child at
 * layout_title is not stored as a view; it is wrapped by LayoutTitleBarBinding.bind, so its inner
 * views are reached through that nested binding. The finished object holds only these final
 * references.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * The public constructor accepts whatever it is given; only bind ties the fields to views found in
 * a real layout.
 */
public final class ActivityCrmMemberQrcodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * Same object as rootView, taken by casting the root rather than by looking up a child.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final IconFontTextView itvBabyNameArrow;

    @NonNull
    public final IconFontTextView itvCenterNameArrow;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * This is a nested binding, not a view; its own root is the view found at R.id.layout_title.
     */
    @NonNull
    public final LayoutTitleBarBinding layoutTitle;

    @NonNull
    public final TextView tvBabyLabel;

    @NonNull
    public final TextView tvBabyName;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvCenterLabel;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final View vBabyNameBlank;

    @NonNull
    public final View vCenterNameBlank;

    @NonNull
    public final View vTopBlank;

    public ActivityCrmMemberQrcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clRoot,
            @NonNull IconFontTextView itvBabyNameArrow, @NonNull IconFontTextView itvCenterNameArrow,
            @NonNull ImageView ivQrCode, @NonNull LayoutTitleBarBinding layoutTitle,
            @NonNull TextView tvBabyLabel, @NonNull TextView tvBabyName, @NonNull TextView tvCenter,
            @NonNull TextView tvCenterLabel, @NonNull TextView tvCurrentTime,
            @NonNull TextView tvHint, @NonNull View vBabyNameBlank,
            @NonNull View vCenterNameBlank, @NonNull View vTopBlank) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.clRoot = clRoot;
        this.itvBabyNameArrow = itvBabyNameArrow;
        this.itvCenterNameArrow = itvCenterNameArrow;
        this.ivQrCode = ivQrCode;
        this.layoutTitle = layoutTitle;
        this.tvBabyLabel = tvBabyLabel;
        this.tvBabyName = tvBabyName;
        this.tvCenter = tvCenter;
        this.tvCenterLabel = tvCenterLabel;
        this.tvCurrentTime = tvCurrentTime;
        this.tvHint = tvHint;
        this.vBabyNameBlank = vBabyNameBlank;
        this.vCenterNameBlank = vCenterNameBlank;
        this.vTopBlank = vTopBlank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCrmMemberQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrmMemberQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind gets the layout's own root rather than the parent;
        // attaching is left to addView below.
        View root = inflater.inflate(R.layout.activity_crm_member_qrcode, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the first absent id is the only one reported.
     */
    @NonNull
    public static ActivityCrmMemberQrcodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // cl_container is looked up before the root is cast. If the container is missing, that
            // is reported as a missing view, even when the root is also of the wrong type.
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            // Cast with no lookup. A root that isn't a ConstraintLayout throws ClassCastException
            // here, after cl_container has been found but before the remaining lookups.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.itv_baby_name_arrow;
            IconFontTextView itvBabyNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (itvBabyNameArrow == null) {
                break missingId;
            }

            id = R.id.itv_center_name_arrow;
            IconFontTextView itvCenterNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (itvCenterNameArrow == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Typed as a plain View because only its presence is checked here; the nested bind
            // below works on its children.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a failure inside LayoutTitleBarBinding.bind
            // surfaces from that call, ahead of any missing tv_baby_label or later view.
            LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

            id = R.id.tv_baby_label;
            TextView tvBabyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBabyLabel == null) {
                break missingId;
            }

            id = R.id.tv_baby_name;
            TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
            if (tvBabyName == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_center_label;
            TextView tvCenterLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterLabel == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.v_baby_name_blank;
            View vBabyNameBlank = ViewBindings.findChildViewById(rootView, id);
            if (vBabyNameBlank == null) {
                break missingId;
            }

            id = R.id.v_center_name_blank;
            View vCenterNameBlank = ViewBindings.findChildViewById(rootView, id);
            if (vCenterNameBlank == null) {
                break missingId;
            }

            id = R.id.v_top_blank;
            View vTopBlank = ViewBindings.findChildViewById(rootView, id);
            if (vTopBlank == null) {
                break missingId;
            }

            // This casts rootView again; it is the same object as clRoot, which has already passed
            // the cast.
            return new ActivityCrmMemberQrcodeBinding((ConstraintLayout) rootView, clContainer,
                    clRoot, itvBabyNameArrow, itvCenterNameArrow, ivQrCode, binding_layoutTitle,
                    tvBabyLabel, tvBabyName, tvCenter, tvCenterLabel, tvCurrentTime, tvHint,
                    vBabyNameBlank, vCenterNameBlank, vTopBlank);
        }
        // For example, if every view up to tv_current_time is found but tv_hint is not, id holds
        // R.id.tv_hint and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
