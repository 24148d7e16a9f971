/*
 * Binds the three text views of the clock layout, under a LinearLayout root, to final fields so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind finds each child by id and builds the holder, or
 * throws if one is missing. bind can also wrap a tree that was inflated elsewhere.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutClockViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvSecond;

    public LayoutClockViewBinding(@NonNull LinearLayout root, @NonNull TextView tvHour,
            @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
        this.root = root;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutClockViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClockViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's LayoutParams
        // from the parent's type, and addView then attaches it with those params; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_clock_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClockViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run hour, minute, second, so if tv_minute and tv_second are both absent the
        // exception names only tv_minute.
        missingId: {
            id = R.id.tv_hour;
            TextView tvHour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutClockViewBinding((LinearLayout) rootView, tvHour, tvMinute, tvSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
