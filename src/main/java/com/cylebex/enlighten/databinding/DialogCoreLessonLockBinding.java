/*
 * Binds the dialog_core_lesson_lock layout. clRoot is not looked up by id; bind reuses the root
 * itself, so rootView and clRoot refer to the same object. The four other views, an
 * IconFontTextView, an ImageView, a TextView and a plain View, are looked up in order. The first
 * one missing aborts with an exception that names it.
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

public final class DialogCoreLessonLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final IconFontTextView itvClose;

    @NonNull
    public final ImageView ivCylebex;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any view class with the v_container id is accepted.
     */
    @NonNull
    public final View vContainer;

    public DialogCoreLessonLockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
                                        @NonNull IconFontTextView itvClose, @NonNull ImageView ivCylebex,
                                        @NonNull TextView tvTitle, @NonNull View vContainer) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.itvClose = itvClose;
        this.ivCylebex = ivCylebex;
        this.tvTitle = tvTitle;
        this.vContainer = vContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoreLessonLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoreLessonLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_core_lesson_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoreLessonLockBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-view check. Every break comes after id has been
        // set by one of the four lookups below, so id always has a value when the message is
        // built.
        int id;
        missingId:
        {
            // The root view itself is the cl_root layout
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.itv_close;
            IconFontTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            id = R.id.iv_cylebex;
            ImageView ivCylebex = ViewBindings.findChildViewById(rootView, id);
            if (ivCylebex == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as clRoot.
            return new DialogCoreLessonLockBinding((ConstraintLayout) rootView, clRoot, itvClose, ivCylebex,
                    tvTitle, vContainer);
        }
        // Resolves the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
