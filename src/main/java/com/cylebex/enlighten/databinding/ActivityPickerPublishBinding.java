/*
 * Binds the R.layout.activity_picker_publish layout to typed fields. inflate creates the hierarchy
 * and passes its root to bind. bind finds sixteen required child views in a fixed order and passes
 * them, with the root, to the constructor. All fields share the tree returned by getRoot, and the
 * binding holds only references, not text or state. If any id is missing, bind throws at the first
 * one instead of returning.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * Holds a reference to a layout's root view and caches its child views by id.
 * Use {@link #bind(View)} for an existing view hierarchy and
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new one.
 */
public final class ActivityPickerPublishBinding implements ViewBinding {
    /**
     * Root of the layout, cast by bind to ConstraintLayout; getRoot exposes this same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The binding keeps no copy of text, so reading etContent or etTitle always gives the
     * EditText's current contents.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final IconFontTextView itvMonthAge;

    @NonNull
    public final IconFontTextView itvRelateLesson;

    /**
     * Although declared next to the ll fields, this holds a RelativeLayout, and bind casts the
     * view under R.id.ll_month_age to RelativeLayout, so the layout must use that class.
     */
    @NonNull
    public final RelativeLayout llMonthAge;

    @NonNull
    public final RelativeLayout llRelateLesson;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RecyclerView rvMedia;

    /**
     * Typed as IconFontTextView, not plain TextView, so the view under R.id.tv_arrow must be that
     * class or bind throws ClassCastException.
     */
    @NonNull
    public final IconFontTextView tvArrow;

    @NonNull
    public final TextView tvCancel;

    /**
     * A plain TextView; nothing in this class updates it when etContent changes, so any length
     * display has to be kept in step by the caller.
     */
    @NonNull
    public final TextView tvContentLength;

    @NonNull
    public final TextView tvContentMaxLengthHint;

    @NonNull
    public final TextView tvMonthAge;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvRelateLesson;

    @NonNull
    public final TextView tvTitleMaxLengthHint;

    /**
     * Copies the sixteen views and root into final fields without checking them; bind is the path
     * that has already checked each view for null.
     */
    public ActivityPickerPublishBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etContent, @NonNull EditText etTitle,
            @NonNull IconFontTextView itvMonthAge, @NonNull IconFontTextView itvRelateLesson,
            @NonNull RelativeLayout llMonthAge, @NonNull RelativeLayout llRelateLesson,
            @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvMedia,
            @NonNull IconFontTextView tvArrow, @NonNull TextView tvCancel,
            @NonNull TextView tvContentLength, @NonNull TextView tvContentMaxLengthHint,
            @NonNull TextView tvMonthAge, @NonNull TextView tvNext,
            @NonNull TextView tvRelateLesson, @NonNull TextView tvTitleMaxLengthHint) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.itvMonthAge = itvMonthAge;
        this.itvRelateLesson = itvRelateLesson;
        this.llMonthAge = llMonthAge;
        this.llRelateLesson = llRelateLesson;
        this.rlToolbar = rlToolbar;
        this.rvMedia = rvMedia;
        this.tvArrow = tvArrow;
        this.tvCancel = tvCancel;
        this.tvContentLength = tvContentLength;
        this.tvContentMaxLengthHint = tvContentMaxLengthHint;
        this.tvMonthAge = tvMonthAge;
        this.tvNext = tvNext;
        this.tvRelateLesson = tvRelateLesson;
        this.tvTitleMaxLengthHint = tvTitleMaxLengthHint;
    }

    /**
     * Exposes the root as ConstraintLayout, narrowing the View return type of ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach; with a null parent the inflater cannot turn the root's
     * layout_* attributes into layout params.
     */
    @NonNull
    public static ActivityPickerPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickerPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only so layout params of the right type are created; attach is fixed
        // at false and is done explicitly below if requested.
        View root = inflater.inflate(R.layout.activity_picker_publish, parent, false);
        // A true attachToParent with a null parent fails in addView with NullPointerException.
        // Because the root is added before bind, a missing child id throws with the view already
        // in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickerPublishBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when a break leaves the block it still names the view
        // that was not found.
        int id;
        // Labeled block: the first null lookup breaks to the error code below, and a run with no
        // null lookup reaches the return at its end.
        missingId: {
            id = R.id.et_content;
            // The generic result is cast to EditText at this assignment, so a view of a different
            // type with this id throws ClassCastException rather than giving null.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.itv_month_age;
            IconFontTextView itvMonthAge = ViewBindings.findChildViewById(rootView, id);
            if (itvMonthAge == null) {
                break missingId;
            }

            id = R.id.itv_relate_lesson;
            IconFontTextView itvRelateLesson = ViewBindings.findChildViewById(rootView, id);
            if (itvRelateLesson == null) {
                break missingId;
            }

            id = R.id.ll_month_age;
            RelativeLayout llMonthAge = ViewBindings.findChildViewById(rootView, id);
            if (llMonthAge == null) {
                break missingId;
            }

            id = R.id.ll_relate_lesson;
            RelativeLayout llRelateLesson = ViewBindings.findChildViewById(rootView, id);
            if (llRelateLesson == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.rv_media;
            RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvMedia == null) {
                break missingId;
            }

            id = R.id.tv_arrow;
            IconFontTextView tvArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvArrow == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content_length;
            TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLength == null) {
                break missingId;
            }

            id = R.id.tv_content_max_length_hint;
            TextView tvContentMaxLengthHint = ViewBindings.findChildViewById(rootView, id);
            if (tvContentMaxLengthHint == null) {
                break missingId;
            }

            id = R.id.tv_month_age;
            TextView tvMonthAge = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthAge == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_relate_lesson;
            TextView tvRelateLesson = ViewBindings.findChildViewById(rootView, id);
            if (tvRelateLesson == null) {
                break missingId;
            }

            // Last of the sixteen lookups; those after a failed one are never run, so at most one
            // missing id is reported per call.
            id = R.id.tv_title_max_length_hint;
            TextView tvTitleMaxLengthHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMaxLengthHint == null) {
                break missingId;
            }

            // Casts the root only after all children were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityPickerPublishBinding((ConstraintLayout) rootView, etContent, etTitle,
                    itvMonthAge, itvRelateLesson, llMonthAge, llRelateLesson, rlToolbar, rvMedia,
                    tvArrow, tvCancel, tvContentLength, tvContentMaxLengthHint, tvMonthAge, tvNext,
                    tvRelateLesson, tvTitleMaxLengthHint);
        }
        // Converts the failed id to its resource name for the message; if tv_cancel were absent,
        // the message would end with a name of the form package:id/tv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked NullPointerException, so callers get no compile-time warning and a
        // layout lacking a required view fails as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
