/*
 * Binds the header's five view fields from a source view and sends star-button clicks through a
 * debouncing listener to onViewClick. The star view is kept so unbind can remove its listener;
 * unbind runs once, and a second call throws IllegalStateException.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PlayListHeadView_ViewBinding implements Unbinder {
    private PlayListHeadView target;

    private View starButtonView;

    @UiThread
    public PlayListHeadView_ViewBinding(PlayListHeadView target) {
        // The header is its own search root, matching ButterKnife.bind(this, this).
        this(target, target);
    }

    @UiThread
    public PlayListHeadView_ViewBinding(final PlayListHeadView target, View source) {
        this.target = target;

        View view;
        target.mAlbumIV = Utils.findRequiredViewAsType(source, R.id.album_icon, "field 'mAlbumIV'", ImageView.class);
        target.mAlbumNameTV = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'mAlbumNameTV'", TextView.class);
        target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
        target.mCountTV = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountTV'", TextView.class);
        // The same view fills mStarTV and receives the click listener, so it is fetched once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.star_button, "field 'mStarTV' and method 'onViewClick'");
        target.mStarTV = Utils.castView(view, R.id.star_button, "field 'mStarTV'", TextView.class);
        starButtonView = view;
        // ButterKnife's debouncing listener ignores repeat clicks until it re-enables, which
        // limits duplicate collect requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAlbumIV = null;
        target.mAlbumNameTV = null;
        target.mCategoryName = null;
        target.mCountTV = null;
        target.mStarTV = null;

        // Removing the listener drops the view's reference to the header through the click
        // handler.
        starButtonView.setOnClickListener(null);
        starButtonView = null;
    }
}
