/*
 * Binds the activity_mrc_all_books layout, whose ConstraintLayout root holds a back icon, two
 * RecyclerViews, a MagicIndicator, a SmartRefreshLayout and a title ConstraintLayout. inflate
 * builds the tree from the resource and defers to bind. bind resolves six children by id in a
 * fixed order and constructs the binding only when every one of them is found. The first absent id
 * stops the search and is reported by resource name in a NullPointerException, so the later views
 * are never looked up in that case.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMrcAllBooksBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView ivBack;

    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rightList;

    @NonNull
    public final ConstraintLayout titleLl;

    /**
     * Arguments are stored without checks, and the NonNull annotations are the only guard. bind is
     * what guarantees that none of them is null.
     */
    public ActivityMrcAllBooksBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView ivBack, @NonNull RecyclerView leftList, @NonNull MagicIndicator magicIndicator, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rightList, @NonNull ConstraintLayout titleLl) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.leftList = leftList;
        this.magicIndicator = magicIndicator;
        this.refreshLayout = refreshLayout;
        this.rightList = rightList;
        this.titleLl = titleLl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMrcAllBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMrcAllBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mrc_all_books, parent, false);
        // Attaching only after inflating keeps the returned root the inflated view itself, which
        // bind searches from. parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMrcAllBooksBinding bind(@NonNull View rootView) {
                    // CHECKSTYLE:OFF
                    int id;
                    // Lookups run in the order iv_back, leftList, magicIndicator, refreshLayout,
                    // rightList, titleLl. If leftList and rightList are both missing, the block
                    // breaks at leftList with id equal to R.id.leftList, and the message names
                    // only leftList.
                    missingId: {
                        id = R.id.iv_back;
                        IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
                        if (ivBack == null) {
                            break missingId;
                        }

                        // The two RecyclerViews are told apart only by id. Swapping leftList and
                        // rightList in the layout would bind each to the other's field without any
                        // error.
                        id = R.id.leftList;
                        RecyclerView leftList = ViewBindings.findChildViewById(rootView, id);
                        if (leftList == null) {
                            break missingId;
                        }

                        id = R.id.magicIndicator;
                        MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
                        if (magicIndicator == null) {
                            break missingId;
                        }

                        id = R.id.refreshLayout;
                        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout == null) {
                            break missingId;
                        }

                        id = R.id.rightList;
                        RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
                        if (rightList == null) {
                            break missingId;
                        }

                        id = R.id.titleLl;
                        ConstraintLayout titleLl = ViewBindings.findChildViewById(rootView, id);
                        if (titleLl == null) {
                            break missingId;
                        }

                        // Reached only when all six lookups returned non-null. The root cast
                        // assumes the layout's outermost element is a ConstraintLayout.
                        return new ActivityMrcAllBooksBinding((ConstraintLayout) rootView, ivBack, leftList, magicIndicator, refreshLayout, rightList, titleLl);
                    }
                    // CHECKSTYLE:ON
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
