/*
 * Gives typed access to the views in R.layout.activity_crm_reserve_history. inflate builds the
 * tree and hands the root to bind. bind looks up the title bar, the two icon views, the
 * MagicIndicator, the center name text and the ViewPager in that order, and only then casts the
 * root to ConstraintLayout. The first missing child ends bind with an exception naming its id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * When built through bind, every field refers to a view found in the layout; the constructor
 * itself checks nothing.
 */
public final class ActivityCrmReserveHistoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final IconFontTextView iftBack;

    @NonNull
    public final IconFontTextView itvCenterNameArrow;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvCenterName;

    @NonNull
    public final ViewPager vpCourseTimeTable;

    public ActivityCrmReserveHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView iftBack,
            @NonNull IconFontTextView itvCenterNameArrow, @NonNull MagicIndicator magicIndicator,
            @NonNull TextView tvCenterName, @NonNull ViewPager vpCourseTimeTable) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.iftBack = iftBack;
        this.itvCenterNameArrow = itvCenterNameArrow;
        this.magicIndicator = magicIndicator;
        this.tvCenterName = tvCenterName;
        this.vpCourseTimeTable = vpCourseTimeTable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCrmReserveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrmReserveHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the layout's own root. The parent here only
        // supplies layout params for the root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_crm_reserve_history, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCrmReserveHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step assigns id before searching, so a break leaves id naming the view that was
            // not found.
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.ift_back;
            IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
            if (iftBack == null) {
                break missingId;
            }

            id = R.id.itv_center_name_arrow;
            IconFontTextView itvCenterNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (itvCenterNameArrow == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tv_center_name;
            TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterName == null) {
                break missingId;
            }

            id = R.id.vp_course_time_table;
            ViewPager vpCourseTimeTable = ViewBindings.findChildViewById(rootView, id);
            if (vpCourseTimeTable == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a missing child is reported
            // before a root of the wrong type can throw ClassCastException.
            return new ActivityCrmReserveHistoryBinding((ConstraintLayout) rootView, clTitle,
                    iftBack, itvCenterNameArrow, magicIndicator, tvCenterName, vpCourseTimeTable);
        }
        // For example, if cl_title and ift_back are found but itv_center_name_arrow is not, id
        // holds R.id.itv_center_name_arrow and its resource name, in package:type/entry form, ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
