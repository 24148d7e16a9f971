/*
 * Wraps the duration layout, a RelativeLayout root with one TextView, so callers get tv_duration
 * through a final field instead of a lookup. inflate builds the tree from the layout resource and
 * passes its root to bind. bind resolves the single id and either returns the holder or throws
 * naming tv_duration.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutDurationStrBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvDuration;

    public LayoutDurationStrBinding(@NonNull RelativeLayout root, @NonNull TextView tvDuration) {
        this.root = root;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDurationStrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDurationStrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so the inflater returns the root view itself for
        // bind; addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_duration_str, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDurationStrBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.tv_duration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Reached only when tv_duration exists; a root that is not a RelativeLayout fails this
            // cast.
            return new LayoutDurationStrBinding((RelativeLayout) rootView, tvDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
