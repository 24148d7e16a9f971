/*
 * Binds the dialog_core_music_all_indicator layout: a ConstraintLayout root holding a RecyclerView
 * and an ImageView. inflate builds the tree, and bind resolves both views by id, throwing with the
 * resource name of the first one not found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class DialogCoreMusicAllIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only the view is bound here. Its adapter and layout manager are not set, so the caller must
     * attach them before any items can show.
     */
    @NonNull
    public final RecyclerView moreIndicatorRv;

    @NonNull
    public final ImageView triangleImg;

    public DialogCoreMusicAllIndicatorBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RecyclerView moreIndicatorRv,
                                               @NonNull ImageView triangleImg) {
        this.rootView = rootView;
        this.moreIndicatorRv = moreIndicatorRv;
        this.triangleImg = triangleImg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoreMusicAllIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoreMusicAllIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is deferred to addView, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_core_music_all_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoreMusicAllIndicatorBinding bind(@NonNull View rootView) {
        // There are two lookups. If moreIndicatorRv is absent, the triangleImg lookup never runs
        // and id names moreIndicatorRv in the message.
        int id;
        missingId:
        {
            id = R.id.moreIndicatorRv;
            RecyclerView moreIndicatorRv = ViewBindings.findChildViewById(rootView, id);
            if (moreIndicatorRv == null) {
                break missingId;
            }

            id = R.id.triangleImg;
            ImageView triangleImg = ViewBindings.findChildViewById(rootView, id);
            if (triangleImg == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new DialogCoreMusicAllIndicatorBinding((ConstraintLayout) rootView, moreIndicatorRv,
                    triangleImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
