/*
 * Holds typed references to the ten child views of the toy display layout under a ConstraintLayout
 * root: one Group, two ImageViews and seven TextViews, among them tvAge and tvTag1 to tvTag3.
 * inflate builds the tree from the layout resource and passes its root to bind. bind resolves each
 * id in turn and returns a holder only once all ten are found; otherwise it throws naming the
 * first absent id. Callers can also pass an already inflated tree straight to bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutContentToyDisplayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Group goodsGroup;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final ImageView ivShoppingBag;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvContentContains;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * The three tag views are separate required fields with no list around them; bind fails if any
     * one of tv_tag_1, tv_tag_2 or tv_tag_3 is missing from the layout.
     */
    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTag3;

    @NonNull
    public final TextView tvTitle;

    public LayoutContentToyDisplayBinding(@NonNull ConstraintLayout root,
            @NonNull Group goodsGroup, @NonNull ImageView ivGoods, @NonNull ImageView ivShoppingBag,
            @NonNull TextView tvAge, @NonNull TextView tvContentContains,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
            @NonNull TextView tvTag3, @NonNull TextView tvTitle) {
        this.root = root;
        this.goodsGroup = goodsGroup;
        this.ivGoods = ivGoods;
        this.ivShoppingBag = ivShoppingBag;
        this.tvAge = tvAge;
        this.tvContentContains = tvContentContains;
        this.tvSubTitle = tvSubTitle;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutContentToyDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with no parent and no attach; the returned root is detached, and
        // the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContentToyDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build fitting LayoutParams for the
        // root; attaching is done separately by addView, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_content_toy_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContentToyDisplayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups follow field order, so with tv_tag_2 and tv_title both missing, the break at
        // tv_tag_2 comes first and the exception names only that id.
        missingId: {
            id = R.id.goodsGroup;
            Group goodsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (goodsGroup == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.iv_shopping_bag;
            ImageView ivShoppingBag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShoppingBag == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_content_contains;
            TextView tvContentContains = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentContains == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag_1;
            TextView tvTag1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag_2;
            TextView tvTag2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tv_tag_3;
            TextView tvTag3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; a tree with another root type throws
            // ClassCastException here even when every child was found.
            return new LayoutContentToyDisplayBinding((ConstraintLayout) rootView, goodsGroup,
                    ivGoods, ivShoppingBag, tvAge, tvContentContains, tvSubTitle, tvTag1, tvTag2,
                    tvTag3, tvTitle);
        }
        // Reached only through a break, so id is the first missing one; the message reports its
        // resource name, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
