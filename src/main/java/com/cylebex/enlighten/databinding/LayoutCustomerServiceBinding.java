/*
 * Holds typed references to the two child views of the customer service layout, an ImageView and a
 * SimpleDraweeView, under a RelativeLayout root. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds iv_service and then sdv_service by id, and throws with the
 * name of the first one absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class LayoutCustomerServiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivService;

    @NonNull
    public final SimpleDraweeView sdvService;

    /**
     * Stores both views without checks; only bind verifies that they exist.
     */
    public LayoutCustomerServiceBinding(@NonNull RelativeLayout root, @NonNull ImageView ivService,
            @NonNull SimpleDraweeView sdvService) {
        this.root = root;
        this.ivService = ivService;
        this.sdvService = sdvService;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment goes through addView rather than the inflater, so the inflater returns the
        // inflated root itself and bind always receives it; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomerServiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_service;
            ImageView ivService = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.sdv_service;
            SimpleDraweeView sdvService = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (sdvService == null) {
                break missingId;
            }

            // Both children have been found to get here; rootView must be a RelativeLayout or this
            // cast throws ClassCastException.
            return new LayoutCustomerServiceBinding((RelativeLayout) rootView, ivService,
                    sdvService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
