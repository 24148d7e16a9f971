/*
 * Binds the R.layout.activity_picker_confirm layout to typed fields. inflate creates the hierarchy
 * and passes its root to bind. bind searches for nineteen required child views in a fixed order
 * and, if all exist, passes them to the constructor together with the root. Every field refers
 * into the one tree returned by getRoot, and the class never looks anything up after construction.
 * A missing id ends bind with an exception that names only the first view not found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * Holds a reference to a layout's root view and caches its child views by id.
 * Use {@link #bind(View)} for an existing view hierarchy and
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new one.
 */
public final class ActivityPickerConfirmBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts whatever view it is given to ConstraintLayout, so a root of
     * another type throws ClassCastException there.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * The image and video bottom panels are both looked up unconditionally, so the layout must
     * contain both ids, whichever one a caller uses.
     */
    @NonNull
    public final ConstraintLayout clBottomImage;

    @NonNull
    public final ConstraintLayout clBottomVideo;

    @NonNull
    public final IconFontTextView itvFilter;

    @NonNull
    public final IconFontTextView ivCrop;

    @NonNull
    public final LinearLayout llCrop;

    @NonNull
    public final LinearLayout llEditVideo;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final RelativeLayout rlEdit;

    @NonNull
    public final RelativeLayout rlToolbar;

    /**
     * RecyclerView under R.id.rv_filter; nothing here sets its adapter or layout manager, so the
     * caller must attach them.
     */
    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvHintImage;

    @NonNull
    public final TextView tvHintVideo;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNum;

    /**
     * A ViewPager2, which is built on RecyclerView and takes a RecyclerView.Adapter rather than
     * the PagerAdapter used by the older ViewPager.
     */
    @NonNull
    public final ViewPager2 viewpagerConfirm;

    /**
     * Stores the arguments as given, with no null checks. bind only reaches this after each of its
     * nineteen lookups returned a view, so a caller that builds the binding directly must supply
     * non-null views itself.
     */
    public ActivityPickerConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clBottomImage,
            @NonNull ConstraintLayout clBottomVideo, @NonNull IconFontTextView itvFilter,
            @NonNull IconFontTextView ivCrop, @NonNull LinearLayout llCrop,
            @NonNull LinearLayout llEditVideo, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llType, @NonNull RelativeLayout rlEdit,
            @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvFilter,
            @NonNull TextView tvCrop, @NonNull TextView tvFilter, @NonNull TextView tvHintImage,
            @NonNull TextView tvHintVideo, @NonNull TextView tvNext, @NonNull TextView tvNum,
            @NonNull ViewPager2 viewpagerConfirm) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clBottomImage = clBottomImage;
        this.clBottomVideo = clBottomVideo;
        this.itvFilter = itvFilter;
        this.ivCrop = ivCrop;
        this.llCrop = llCrop;
        this.llEditVideo = llEditVideo;
        this.llFilter = llFilter;
        this.llType = llType;
        this.rlEdit = rlEdit;
        this.rlToolbar = rlToolbar;
        this.rvFilter = rvFilter;
        this.tvCrop = tvCrop;
        this.tvFilter = tvFilter;
        this.tvHintImage = tvHintImage;
        this.tvHintVideo = tvHintVideo;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.viewpagerConfirm = viewpagerConfirm;
    }

    /**
     * Returns the stored root with its ConstraintLayout type, narrowing the View declared by
     * ViewBinding so no cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attach set to false. The root is left detached, and without
     * a parent its layout_* attributes cannot become layout params.
     */
    @NonNull
    public static ActivityPickerConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickerConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because the third argument is fixed at false; the
        // parent only supplies the layout-params type, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_picker_confirm, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException. Attachment happens before bind, so a later missing-id exception
        // leaves the root already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickerConfirmBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so that after a break it still names the view that was
        // missing.
        int id;
        // Each null result leaves this labeled block through break; falling off its end is
        // impossible, since the block ends in a return.
        missingId: {
            id = R.id.cl_bottom;
            // The generic lookup is cast to ConstraintLayout on assignment; a view of a different
            // type holding this id throws ClassCastException instead of returning null.
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_bottom_image;
            ConstraintLayout clBottomImage = ViewBindings.findChildViewById(rootView, id);
            if (clBottomImage == null) {
                break missingId;
            }

            id = R.id.cl_bottom_video;
            ConstraintLayout clBottomVideo = ViewBindings.findChildViewById(rootView, id);
            if (clBottomVideo == null) {
                break missingId;
            }

            id = R.id.itv_filter;
            IconFontTextView itvFilter = ViewBindings.findChildViewById(rootView, id);
            if (itvFilter == null) {
                break missingId;
            }

            id = R.id.iv_crop;
            IconFontTextView ivCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivCrop == null) {
                break missingId;
            }

            id = R.id.ll_crop;
            LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
            if (llCrop == null) {
                break missingId;
            }

            id = R.id.ll_edit_video;
            LinearLayout llEditVideo = ViewBindings.findChildViewById(rootView, id);
            if (llEditVideo == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.rl_edit;
            RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlEdit == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.rv_filter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.tv_crop;
            TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
            if (tvCrop == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_hint_image;
            TextView tvHintImage = ViewBindings.findChildViewById(rootView, id);
            if (tvHintImage == null) {
                break missingId;
            }

            id = R.id.tv_hint_video;
            TextView tvHintVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvHintVideo == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Last of the nineteen lookups. Because the order is fixed, a layout missing both
            // tv_hint_video and tv_num reports only tv_hint_video: the break happens at the
            // earlier id, and tv_num is never searched.
            id = R.id.viewpager_confirm;
            ViewPager2 viewpagerConfirm = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerConfirm == null) {
                break missingId;
            }

            // The root cast runs only after every child was found, so a wrong root type surfaces
            // as ClassCastException and never as the missing-view error below.
            return new ActivityPickerConfirmBinding((ConstraintLayout) rootView, clBottom,
                    clBottomImage, clBottomVideo, itvFilter, ivCrop, llCrop, llEditVideo, llFilter,
                    llType, rlEdit, rlToolbar, rvFilter, tvCrop, tvFilter, tvHintImage, tvHintVideo,
                    tvNext, tvNum, viewpagerConfirm);
        }
        // Maps the id left by the break to its resource name, of the form package:id/name; for a
        // missing viewpager_confirm the message ends in id/viewpager_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException carries the message, so bind declares no checked
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
