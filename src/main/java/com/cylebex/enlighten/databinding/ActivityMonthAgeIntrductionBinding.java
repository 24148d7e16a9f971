/*
 * Holds typed references to the views of the activity_month_age_intrduction layout: a
 * ConstraintLayout root, the rl_title RelativeLayout and the rv_intro RecyclerView. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves each child by id and either
 * returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityMonthAgeIntrductionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvIntro;

    public ActivityMonthAgeIntrductionBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvIntro) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.rvIntro = rvIntro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonthAgeIntrductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthAgeIntrductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply the root's layout
        // parameters. Attaching is done separately below, so bind always receives the inflated
        // root and not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_month_age_intrduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthAgeIntrductionBinding bind(@NonNull View rootView) {
                    // CHECKSTYLE:OFF
                    int id;
                    // id is assigned before each lookup, so after a break it holds the first id
                    // that came back null. rl_title is checked before rv_intro, so if both are
                    // absent only rl_title is reported.
                    missingId: {
                        id = R.id.rl_title;
                        RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
                        if (rlTitle == null) {
                            break missingId;
                        }

                        id = R.id.rv_intro;
                        RecyclerView rvIntro = ViewBindings.findChildViewById(rootView, id);
                        if (rvIntro == null) {
                            break missingId;
                        }

                        // The cast throws ClassCastException if the root handed in is not a
                        // ConstraintLayout.
                        return new ActivityMonthAgeIntrductionBinding((ConstraintLayout) rootView, rlTitle, rvIntro);
                    }
                    // CHECKSTYLE:ON
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
