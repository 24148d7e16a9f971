/*
 * Holds typed references to the eight child views of the other-content display layout under a
 * ConstraintLayout root: one Group, one IconFontTextView, two ImageViews and four TextViews.
 * inflate creates the tree from the layout resource and hands its root to bind. bind resolves
 * every child by id, stops at the first one absent and throws naming it, and calls the constructor
 * only when all eight are found. The fields are final, so one instance stays tied to one view
 * tree.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class LayoutContentOtherDisplayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group holds no views of its own; changing its visibility applies to the
     * views whose ids it references.
     */
    @NonNull
    public final Group goodsGroup;

    @NonNull
    public final IconFontTextView iftvPraise;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final ImageView ivShoppingBag;

    @NonNull
    public final TextView tvContentContains;

    @NonNull
    public final TextView tvPraiseCount;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns the arguments as given with no null checks; going through bind is what ensures each
     * one is present.
     */
    public LayoutContentOtherDisplayBinding(@NonNull ConstraintLayout root,
            @NonNull Group goodsGroup, @NonNull IconFontTextView iftvPraise,
            @NonNull ImageView ivGoods, @NonNull ImageView ivShoppingBag,
            @NonNull TextView tvContentContains, @NonNull TextView tvPraiseCount,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.root = root;
        this.goodsGroup = goodsGroup;
        this.iftvPraise = iftvPraise;
        this.ivGoods = ivGoods;
        this.ivShoppingBag = ivShoppingBag;
        this.tvContentContains = tvContentContains;
        this.tvPraiseCount = tvPraiseCount;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received as rootView, now typed as the layout's root
        // class.
        return root;
    }

    @NonNull
    public static LayoutContentOtherDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so the layout_width
        // and layout_height set on it are not applied; the container it is later added to supplies
        // default params instead.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContentOtherDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_content_other_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContentOtherDisplayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Eight lookups run in field order; with, say, iv_goods and tv_title both absent, the
        // break at iv_goods happens first and the message names only it, so fixing one missing
        // view can reveal the next.
        missingId: {
            id = R.id.goodsGroup;
            Group goodsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (goodsGroup == null) {
                break missingId;
            }

            id = R.id.iftv_praise;
            IconFontTextView iftvPraise = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (iftvPraise == null) {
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

            id = R.id.tv_content_contains;
            TextView tvContentContains = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentContains == null) {
                break missingId;
            }

            id = R.id.tv_praise_count;
            TextView tvPraiseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPraiseCount == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutContentOtherDisplayBinding((ConstraintLayout) rootView, goodsGroup,
                    iftvPraise, ivGoods, ivShoppingBag, tvContentContains, tvPraiseCount, tvSubTitle,
                    tvTitle);
        }
        // id still holds the last id tried, which is the missing one; getResourceName turns it
        // into the package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
