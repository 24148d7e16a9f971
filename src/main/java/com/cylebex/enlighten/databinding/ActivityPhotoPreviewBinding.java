/*
 * Binds the R.layout.activity_photo_preview layout to typed fields. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up fifteen child views by id and hands them,
 * with the root, to the constructor. The instance only stores references, so every field points
 * into the same hierarchy that getRoot returns, and nothing is looked up again later. If any
 * required id is absent, bind stops at the first miss and throws rather than returning a
 * half-filled binding.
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
import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * Holds a reference to a layout's root view and caches its child views by id.
 * Use {@link #bind(View)} for an existing view hierarchy and
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new one.
 */
public final class ActivityPhotoPreviewBinding implements ViewBinding {
    /**
     * Root of the layout, typed as ConstraintLayout because bind casts the view it receives to
     * that type; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView ivCrop;

    @NonNull
    public final IconFontTextView ivFilter;

    @NonNull
    public final LinearLayout llCrop;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llGuide;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final RelativeLayout rlEdit;

    @NonNull
    public final RelativeLayout rlToolbar;

    /**
     * RecyclerView found under R.id.thumbnails; no adapter or layout manager is set here, so the
     * caller must supply both before it shows anything.
     */
    @NonNull
    public final RecyclerView thumbnails;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNum;

    /**
     * The older androidx ViewPager, not ViewPager2, so it takes a PagerAdapter rather than a
     * RecyclerView.Adapter.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * Assigns each argument without checking it. The non-null guarantee comes from bind, which
     * calls this only after every lookup has succeeded, so a direct caller must keep that rule
     * itself.
     */
    public ActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView ivCrop, @NonNull IconFontTextView ivFilter,
            @NonNull LinearLayout llCrop, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llGuide, @NonNull LinearLayout llType,
            @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlToolbar,
            @NonNull RecyclerView thumbnails, @NonNull TextView tvCrop, @NonNull TextView tvFilter,
            @NonNull TextView tvHint, @NonNull TextView tvNext, @NonNull TextView tvNum,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivCrop = ivCrop;
        this.ivFilter = ivFilter;
        this.llCrop = llCrop;
        this.llFilter = llFilter;
        this.llGuide = llGuide;
        this.llType = llType;
        this.rlEdit = rlEdit;
        this.rlToolbar = rlToolbar;
        this.thumbnails = thumbnails;
        this.tvCrop = tvCrop;
        this.tvFilter = tvFilter;
        this.tvHint = tvHint;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.viewpager = viewpager;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach. With a null parent the
     * inflater has no container to build layout params from, so the root's own layout_* attributes
     * are not applied.
     */
    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. The parent is still
        // passed so the inflater can create layout params of the parent's type for the root.
        View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The root is added before bind runs, so a missing child id throws
        // after the view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each search, so a break
        // leaves it naming exactly the view that was not found.
        int id;
        // Labeled block used as a jump target: each failed lookup breaks out to the error code
        // after it, and only a full run reaches the return inside.
        missingId: {
            id = R.id.iv_crop;
            // findChildViewById is generic, so its result is cast to IconFontTextView at this
            // assignment. A view of another type carrying this id throws ClassCastException rather
            // than yielding null.
            IconFontTextView ivCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivCrop == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            IconFontTextView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_crop;
            LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
            if (llCrop == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
            if (llGuide == null) {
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

            id = R.id.thumbnails;
            RecyclerView thumbnails = ViewBindings.findChildViewById(rootView, id);
            if (thumbnails == null) {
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

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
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

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout, otherwise
            // ClassCastException is thrown, but only after all fifteen children were found.
            return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, ivCrop, ivFilter,
                    llCrop, llFilter, llGuide, llType, rlEdit, rlToolbar, thumbnails, tvCrop,
                    tvFilter, tvHint, tvNext, tvNum, viewpager);
        }
        // Turns the numeric id into its resource name for the message. For example, a missing
        // ll_guide breaks out with id equal to R.id.ll_guide, and the message ends with a name of
        // the form package:id/ll_guide. The local String can share the label's name because labels
        // and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as an unchecked NullPointerException, so a layout without a
        // required id fails at bind time and not at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
