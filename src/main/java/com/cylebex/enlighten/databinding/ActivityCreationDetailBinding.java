/*
 * Gives typed access to the views in R.layout.activity_creation_detail. inflate builds the tree,
 * and bind collects the title bar, the RecyclerView and the title text into a new instance,
 * throwing with the id of the first one missing. The root itself is used as rlContent, so only
 * three children are looked up.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhMarqueeTextView;
import com.cylebex.enlighten.R;

public final class ActivityCreationDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root instead of searching for a
     * child.
     */
    @NonNull
    public final LinearLayout rlContent;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvCreationDetail;

    @NonNull
    public final ZhMarqueeTextView tvTitle;

    public ActivityCreationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rlContent, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvCreationDetail, @NonNull ZhMarqueeTextView tvTitle) {
        this.rootView = rootView;
        this.rlContent = rlContent;
        this.rlTitle = rlTitle;
        this.rvCreationDetail = rvCreationDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the layout's root. When attaching is requested,
        // addView does it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_creation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreationDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // There is no lookup or null check here; the root is taken as rlContent. A root that
            // isn't a LinearLayout throws ClassCastException at this cast, before any child lookup
            // runs.
            LinearLayout rlContent = (LinearLayout) rootView;

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_creation_detail;
            RecyclerView rvCreationDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvCreationDetail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ZhMarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityCreationDetailBinding((LinearLayout) rootView, rlContent, rlTitle,
                    rvCreationDetail, tvTitle);
        }
        // For example, if rl_title is found but rv_creation_detail is not, id still holds
        // R.id.rv_creation_detail and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
