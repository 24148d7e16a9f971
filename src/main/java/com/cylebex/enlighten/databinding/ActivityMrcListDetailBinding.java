/*
 * Binds the activity_mrc_list_detail layout. Its FrameLayout root holds a header area (logo,
 * title, subtitle and total texts), a title bar with a back icon, a HeaderScrollView, content
 * LinearLayouts, a RecyclerView and a blank TextView. The one-argument inflate delegates with no
 * parent and no attaching. The three-argument form inflates the resource and then calls bind on
 * the new root. bind resolves thirteen child views by id, in alphabetical order of their ids, and
 * only then calls the constructor, so a returned binding has every field set. A missing id stops
 * the remaining lookups and surfaces as a NullPointerException naming that id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public final class ActivityMrcListDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView blankView;

    @NonNull
    public final ConstraintLayout constraintTopContainer;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final IconFontTextView ivBack;

    @NonNull
    public final ImageView ivHeaderLogo;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvHeaderSubtitle;

    @NonNull
    public final TextView tvHeaderTitle;

    @NonNull
    public final TextView tvHeaderTotal;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final HeaderScrollView viewHover;

    /**
     * Parameter order here matches the argument order in bind's final return, so adding a view
     * means extending both in step.
     */
    public ActivityMrcListDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView blankView, @NonNull ConstraintLayout constraintTopContainer, @NonNull LinearLayout headLayout, @NonNull IconFontTextView ivBack, @NonNull ImageView ivHeaderLogo, @NonNull LinearLayout layoutTop, @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView, @NonNull TextView tvHeaderSubtitle, @NonNull TextView tvHeaderTitle, @NonNull TextView tvHeaderTotal, @NonNull TextView tvTitle, @NonNull HeaderScrollView viewHover) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.constraintTopContainer = constraintTopContainer;
        this.headLayout = headLayout;
        this.ivBack = ivBack;
        this.ivHeaderLogo = ivHeaderLogo;
        this.layoutTop = layoutTop;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvHeaderTotal = tvHeaderTotal;
        this.tvTitle = tvTitle;
        this.viewHover = viewHover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMrcListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout parameters from a container
        // and stays unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMrcListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource is always inflated detached. parent, when given, only informs the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_mrc_list_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMrcListDetailBinding bind(@NonNull View rootView) {
                    // CHECKSTYLE:OFF
                    int id;
                    // Each lookup's result type is inferred from the declared variable. A view
                    // found under the right id but of another class fails the assignment with
                    // ClassCastException instead of taking the missing-id path.
                    missingId: {
                        id = R.id.blank_view;
                        TextView blankView = ViewBindings.findChildViewById(rootView, id);
                        if (blankView == null) {
                            break missingId;
                        }

                        id = R.id.constraint_top_container;
                        ConstraintLayout constraintTopContainer = ViewBindings.findChildViewById(rootView, id);
                        if (constraintTopContainer == null) {
                            break missingId;
                        }

                        id = R.id.head_layout;
                        LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
                        if (headLayout == null) {
                            break missingId;
                        }

                        // The lookup is confined to this root, so only the iv_back inside this
                        // tree is found, even if other layouts use the same id name.
                        id = R.id.iv_back;
                        IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
                        if (ivBack == null) {
                            break missingId;
                        }

                        id = R.id.iv_header_logo;
                        ImageView ivHeaderLogo = ViewBindings.findChildViewById(rootView, id);
                        if (ivHeaderLogo == null) {
                            break missingId;
                        }

                        id = R.id.layout_top;
                        // layout_top and ll_content are both LinearLayouts, and lookups check only
                        // id and type. Swapping their ids in the layout would bind each to the
                        // other's field without any error.
                        LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
                        if (layoutTop == null) {
                            break missingId;
                        }

                        id = R.id.ll_content;
                        LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
                        if (llContent == null) {
                            break missingId;
                        }

                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView == null) {
                            break missingId;
                        }

                        id = R.id.tv_header_subtitle;
                        TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvHeaderSubtitle == null) {
                            break missingId;
                        }

                        id = R.id.tv_header_title;
                        TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvHeaderTitle == null) {
                            break missingId;
                        }

                        id = R.id.tv_header_total;
                        TextView tvHeaderTotal = ViewBindings.findChildViewById(rootView, id);
                        if (tvHeaderTotal == null) {
                            break missingId;
                        }

                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle == null) {
                            break missingId;
                        }

                        // view_hover is the last check, so getting past it means all thirteen
                        // views exist.
                        id = R.id.view_hover;
                        HeaderScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
                        if (viewHover == null) {
                            break missingId;
                        }

                        // Casting the root to FrameLayout assumes the layout's outermost element
                        // has that type. A different root class throws ClassCastException here,
                        // after every lookup has succeeded.
                        return new ActivityMrcListDetailBinding((FrameLayout) rootView, blankView, constraintTopContainer, headLayout, ivBack, ivHeaderLogo, layoutTop, llContent, recyclerView, tvHeaderSubtitle, tvHeaderTitle, tvHeaderTotal, tvTitle, viewHover);
                    }
                    // CHECKSTYLE:ON
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
