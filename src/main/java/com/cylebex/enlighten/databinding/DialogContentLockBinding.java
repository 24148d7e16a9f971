/*
 * Binds the dialog_content_lock layout, whose root is a ConstraintLayout, to six required
 * descendants: a nested ConstraintLayout, an IconFontTextView, an ImageView, a Space and two text
 * views. inflate only creates the tree. bind does every lookup in a fixed order and either returns
 * a complete holder or throws at the first view that is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogContentLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final IconFontTextView itvCancel;

    @NonNull
    public final ImageView ivTitle;

    /**
     * A Space draws nothing, but its size and visibility can still be changed through this field.
     */
    @NonNull
    public final Space spaceHolder;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvSure;

    public DialogContentLockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
                                     @NonNull IconFontTextView itvCancel, @NonNull ImageView ivTitle,
                                     @NonNull Space spaceHolder, @NonNull TextView tvMsg, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.itvCancel = itvCancel;
        this.ivTitle = ivTitle;
        this.spaceHolder = spaceHolder;
        this.tvMsg = tvMsg;
        this.tvSure = tvSure;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false for the inflater and done by addView below. A true attachToParent
        // with a null parent throws.
        View root = inflater.inflate(R.layout.dialog_content_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContentLockBinding bind(@NonNull View rootView) {
        // On failure id keeps the value set just before the failed lookup. When all six views are
        // present, the return inside the block runs and the code after the block is never reached.
        int id;
        missingId:
        {
            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.itv_cancel;
            IconFontTextView itvCancel = ViewBindings.findChildViewById(rootView, id);
            if (itvCancel == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.space_holder;
            // The Space gets the same null check as the visible views, so a layout without
            // space_holder also makes bind throw.
            Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (spaceHolder == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new DialogContentLockBinding((ConstraintLayout) rootView, clRoot, itvCancel, ivTitle,
                    spaceHolder, tvMsg, tvSure);
        }
        // The message names the first missing view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
