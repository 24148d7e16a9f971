/*
 * Binds the dialog_coupon layout, whose root is a RelativeLayout, to an IconFontTextView and an
 * ImageView. inflate creates the views and bind resolves them, throwing at the first missing id,
 * so a returned binding never holds a null field.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogCouponBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final IconFontTextView iftClose;

    @NonNull
    public final ImageView ivCoupon;

    public DialogCouponBinding(@NonNull RelativeLayout rootView, @NonNull IconFontTextView iftClose,
                                @NonNull ImageView ivCoupon) {
        this.rootView = rootView;
        this.iftClose = iftClose;
        this.ivCoupon = ivCoupon;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching happens in addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so that the code after the labeled block can name the
        // missing view.
        int id;
        missingId:
        {
            id = R.id.ift_close;
            IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
            if (iftClose == null) {
                break missingId;
            }

            id = R.id.iv_coupon;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new DialogCouponBinding((RelativeLayout) rootView, iftClose, ivCoupon);
        }
        // The message uses the full resource name of the first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
