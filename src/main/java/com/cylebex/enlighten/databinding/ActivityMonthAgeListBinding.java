/*
 * Binds the activity_month_age_list layout, a ConstraintLayout root that contains the
 * MonthAgeViewPager vp_month_age. inflate builds the tree, and bind resolves the pager by id. bind
 * either returns a binding or throws with the resource name of the missing id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MonthAgeViewPager;

public final class ActivityMonthAgeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView; bind fills both from the one root view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final MonthAgeViewPager vpMonthAge;

    public ActivityMonthAgeListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull MonthAgeViewPager vpMonthAge) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.vpMonthAge = vpMonthAge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonthAgeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthAgeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_month_age_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthAgeListBinding bind(@NonNull View rootView) {
                    // CHECKSTYLE:OFF
                    int id;
                    missingId: {
                        // clRoot needs no lookup because the root view is cast directly. A root
                        // that is not a ConstraintLayout fails here with ClassCastException before
                        // any id is checked.
                        ConstraintLayout clRoot = (ConstraintLayout) rootView;

                        id = R.id.vp_month_age;
                        MonthAgeViewPager vpMonthAge = ViewBindings.findChildViewById(rootView, id);
                        if (vpMonthAge == null) {
                            break missingId;
                        }

                        return new ActivityMonthAgeListBinding((ConstraintLayout) rootView, clRoot, vpMonthAge);
                    }
                    // CHECKSTYLE:ON
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
