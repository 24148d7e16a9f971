/*
 * Connects the fragment's four view fields to its layout for Butter Knife: the constructor finds
 * each view by id in the given root and requires it to exist with the expected class, and unbind
 * clears the same fields.
 */
package com.minonix.rtoyapp.collection.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuListView;
import com.minonix.rtoyapp.common.view.RefreshLayout;

public class CollectionPlayMusicFragment_ViewBinding implements Unbinder {
    private CollectionPlayMusicFragment target;

    @UiThread
    public CollectionPlayMusicFragment_ViewBinding(CollectionPlayMusicFragment target, View source) {
        this.target = target;

        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'mTvEmpty'", TextView.class);
        target.mSwipeView = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeView'", RefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", SwipeMenuListView.class);
    }

    /**
     * target is cleared before the fields, so a second call throws IllegalStateException. The
     * fragment must not touch these views after unbinding, because they are then null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CollectionPlayMusicFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.emptyLayout = null;
        target.mTvEmpty = null;
        target.mSwipeView = null;
        target.mListView = null;
    }
}
