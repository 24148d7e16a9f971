/*
 * Binds the activity_mrc_punch_success layout. Its ConstraintLayout root holds background and
 * surround images, a BulletinView, a close icon, slogan, hint and share TextViews, and an included
 * poster layout. inflate builds the tree and hands its root to bind. bind resolves the children by
 * id in a fixed order, wraps the included layout in its own LayoutPunchPosterMrcBinding, and then
 * constructs the binding. The first missing id ends the lookups and is reported by resource name
 * in a NullPointerException.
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
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public final class ActivityMrcPunchSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgBottomContainer;

    @NonNull
    public final BulletinView bulletinview;

    @NonNull
    public final IconFontTextView iconClose;

    /**
     * Holds the nested binding that bind builds from the view with id include_share_mrc_layout,
     * not that View itself. Its fields give access to the included layout's children.
     */
    @NonNull
    public final LayoutPunchPosterMrcBinding includeShareMrcLayout;

    @NonNull
    public final ImageView ivSurround;

    /**
     * Same object as rootView; bind assigns it by casting the root rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvBottomSlogan1;

    @NonNull
    public final TextView tvBottomSlogan2;

    @NonNull
    public final TextView tvPunchHint;

    @NonNull
    public final TextView tvShareWithCircle;

    @NonNull
    public final TextView tvShareWithFriend;

    /**
     * Arguments map one to one onto the fields, in the order bind passes them.
     */
    public ActivityMrcPunchSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBottomContainer, @NonNull BulletinView bulletinview, @NonNull IconFontTextView iconClose, @NonNull LayoutPunchPosterMrcBinding includeShareMrcLayout, @NonNull ImageView ivSurround, @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvBottomSlogan1, @NonNull TextView tvBottomSlogan2, @NonNull TextView tvPunchHint, @NonNull TextView tvShareWithCircle, @NonNull TextView tvShareWithFriend) {
        this.rootView = rootView;
        this.bgBottomContainer = bgBottomContainer;
        this.bulletinview = bulletinview;
        this.iconClose = iconClose;
        this.includeShareMrcLayout = includeShareMrcLayout;
        this.ivSurround = ivSurround;
        this.layoutRoot = layoutRoot;
        this.tvBottomSlogan1 = tvBottomSlogan1;
        this.tvBottomSlogan2 = tvBottomSlogan2;
        this.tvPunchHint = tvPunchHint;
        this.tvShareWithCircle = tvShareWithCircle;
        this.tvShareWithFriend = tvShareWithFriend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMrcPunchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMrcPunchSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout parameters during inflation. Attaching happens
        // below, so the view bound is always the inflated root.
        View root = inflater.inflate(R.layout.activity_mrc_punch_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMrcPunchSuccessBinding bind(@NonNull View rootView) {
                    // CHECKSTYLE:OFF
                    int id;
                    missingId: {
                        id = R.id.bg_bottom_container;
                        ImageView bgBottomContainer = ViewBindings.findChildViewById(rootView, id);
                        if (bgBottomContainer == null) {
                            break missingId;
                        }

                        id = R.id.bulletinview;
                        BulletinView bulletinview = ViewBindings.findChildViewById(rootView, id);
                        if (bulletinview == null) {
                            break missingId;
                        }

                        id = R.id.icon_close;
                        IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
                        if (iconClose == null) {
                            break missingId;
                        }

                        id = R.id.include_share_mrc_layout;
                        // The include is first fetched as a plain View by its id, so its presence
                        // is checked with the same null test as the other views.
                        View includeShareMrcLayout = ViewBindings.findChildViewById(rootView, id);
                        if (includeShareMrcLayout == null) {
                            break missingId;
                        }
                        // Binding the included layout here resolves its own views before
                        // iv_surround and the remaining text views are looked up. This call is
                        // outside the break logic, so an exception thrown inside it propagates
                        // directly and is not turned into this method's missing-id message.
                        LayoutPunchPosterMrcBinding binding_includeShareMrcLayout = LayoutPunchPosterMrcBinding.bind(includeShareMrcLayout);

                        id = R.id.iv_surround;
                        ImageView ivSurround = ViewBindings.findChildViewById(rootView, id);
                        if (ivSurround == null) {
                            break missingId;
                        }

                        // Cast without a lookup and without touching id. A root of another class
                        // fails here with ClassCastException rather than through the missing-id
                        // message.
                        ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

                        id = R.id.tv_bottom_slogan_1;
                        TextView tvBottomSlogan1 = ViewBindings.findChildViewById(rootView, id);
                        if (tvBottomSlogan1 == null) {
                            break missingId;
                        }

                        id = R.id.tv_bottom_slogan_2;
                        TextView tvBottomSlogan2 = ViewBindings.findChildViewById(rootView, id);
                        if (tvBottomSlogan2 == null) {
                            break missingId;
                        }

                        id = R.id.tv_punch_hint;
                        TextView tvPunchHint = ViewBindings.findChildViewById(rootView, id);
                        if (tvPunchHint == null) {
                            break missingId;
                        }

                        id = R.id.tv_share_with_circle;
                        TextView tvShareWithCircle = ViewBindings.findChildViewById(rootView, id);
                        if (tvShareWithCircle == null) {
                            break missingId;
                        }

                        // tv_share_with_friend is the last lookup. If it and tv_punch_hint were
                        // both missing, the break at tv_punch_hint would report only that one.
                        id = R.id.tv_share_with_friend;
                        TextView tvShareWithFriend = ViewBindings.findChildViewById(rootView, id);
                        if (tvShareWithFriend == null) {
                            break missingId;
                        }

                        return new ActivityMrcPunchSuccessBinding((ConstraintLayout) rootView, bgBottomContainer, bulletinview, iconClose, binding_includeShareMrcLayout, ivSurround, layoutRoot, tvBottomSlogan1, tvBottomSlogan2, tvPunchHint, tvShareWithCircle, tvShareWithFriend);
                    }
                    // CHECKSTYLE:ON
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
