/*
 * Holds typed references to the ten child views of the early core age layout under a
 * ConstraintLayout root: a BezierView, a plain View, a nested ConstraintLayout, five ImageViews
 * and two TextViews. inflate builds the tree from the layout resource and passes its root to bind.
 * bind resolves every id in field order and builds the holder only when all ten are present. The
 * first absent id ends the search and is reported in a NullPointerException.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BezierView;

public final class LayoutEarlyCoreAge5Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ageBack;

    @NonNull
    public final BezierView bezierView;

    @NonNull
    public final View blankView;

    /**
     * A ConstraintLayout found below the root and separate from the root field; the two are
     * exposed as distinct objects.
     */
    @NonNull
    public final ConstraintLayout clAge;

    @NonNull
    public final ImageView ivAgeDetail;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBabyShowDetail;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAgeStatus;

    /**
     * Values are stored exactly as passed; bind is the route that guarantees none is null.
     */
    public LayoutEarlyCoreAge5Binding(@NonNull ConstraintLayout root, @NonNull ImageView ageBack,
            @NonNull BezierView bezierView, @NonNull View blankView,
            @NonNull ConstraintLayout clAge, @NonNull ImageView ivAgeDetail,
            @NonNull ImageView ivArrow, @NonNull ImageView ivBabyShowDetail,
            @NonNull ImageView ivBack, @NonNull TextView tvAge, @NonNull TextView tvAgeStatus) {
        this.root = root;
        this.ageBack = ageBack;
        this.bezierView = bezierView;
        this.blankView = blankView;
        this.clAge = clAge;
        this.ivAgeDetail = ivAgeDetail;
        this.ivArrow = ivArrow;
        this.ivBabyShowDetail = ivBabyShowDetail;
        this.ivBack = ivBack;
        this.tvAge = tvAge;
        this.tvAgeStatus = tvAgeStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEarlyCoreAge5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEarlyCoreAge5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater make LayoutParams suited to it, while false keeps the
        // return value the inflated root rather than parent; addView attaches it afterwards when
        // requested, which needs parent non-null.
        View root = inflater.inflate(R.layout.layout_early_core_age_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEarlyCoreAge5Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.age_back;
            ImageView ageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ageBack == null) {
                break missingId;
            }

            id = R.id.bezierView;
            // The cast assumes the view with id bezierView is a BezierView; another type there
            // throws ClassCastException, not the missing-view error.
            BezierView bezierView = (BezierView) ViewBindings.findChildViewById(rootView, id);
            if (bezierView == null) {
                break missingId;
            }

            id = R.id.blank_view;
            // The field type is View, so this result needs no cast, and any view type with id
            // blank_view satisfies bind.
            View blankView = ViewBindings.findChildViewById(rootView, id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.cl_age;
            ConstraintLayout clAge = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAge == null) {
                break missingId;
            }

            id = R.id.iv_age_detail;
            ImageView ivAgeDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAgeDetail == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_baby_show_detail;
            ImageView ivBabyShowDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBabyShowDetail == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_age_status;
            TextView tvAgeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgeStatus == null) {
                break missingId;
            }

            // With, for example, iv_arrow and tv_age_status both missing, the break at iv_arrow
            // comes first and the message names only it; getting here means all ten lookups
            // succeeded, and rootView is then cast to ConstraintLayout.
            return new LayoutEarlyCoreAge5Binding((ConstraintLayout) rootView, ageBack, bezierView,
                    blankView, clAge, ivAgeDetail, ivArrow, ivBabyShowDetail, ivBack, tvAge,
                    tvAgeStatus);
        }
        // id holds the id at which the break happened; getResourceName renders it as
        // package:type/entry so the message reads as a resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
