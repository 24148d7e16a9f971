/*
 * Binds the dialog_contact_with_center_customer layout. inflate builds the tree under a
 * ConstraintLayout root, and bind looks up five required descendants: a nested ConstraintLayout,
 * an IconFontTextView and three text views. It stores them in final fields. If any lookup fails,
 * bind stops at that view and throws instead of returning a partial binding, so every field of a
 * returned instance is non-null.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogContactWithCenterCustomerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final IconFontTextView iftClose;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHintLabel;

    @NonNull
    public final TextView tvKnow;

    public DialogContactWithCenterCustomerBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ConstraintLayout clContent, @NonNull IconFontTextView iftClose, @NonNull TextView tvHint,
                                                   @NonNull TextView tvHintLabel, @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.iftClose = iftClose;
        this.tvHint = tvHint;
        this.tvHintLabel = tvHintLabel;
        this.tvKnow = tvKnow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactWithCenterCustomerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactWithCenterCustomerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards leaves a single path for
        // attaching. parent supplies layout params when present and must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_contact_with_center_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactWithCenterCustomerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. The labeled block is left early with break, and
        // the code after it reads id to report which view was absent.
        int id;
        missingId:
        {
            id = R.id.cl_content;
            // findChildViewById returns null when no descendant of the root carries the id, and
            // each null check catches that case.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ift_close;
            // The generic lookup is cast to the declared type here. A view with this id that is
            // not an IconFontTextView would fail with ClassCastException instead of reaching the
            // null check.
            IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
            if (iftClose == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_hint_label;
            TextView tvHintLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHintLabel == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the inflated root to
            // be a ConstraintLayout.
            return new DialogContactWithCenterCustomerBinding((ConstraintLayout) rootView, clContent, iftClose,
                    tvHint, tvHintLabel, tvKnow);
        }
        // Builds the error text from the resource name of the missing id. For example, a missing
        // tv_know yields its fully qualified name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
