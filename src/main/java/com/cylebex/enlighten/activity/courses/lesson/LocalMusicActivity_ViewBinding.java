/*
 * Binds LocalMusicActivity's layout views to its llContent, mScrollView, mRecycleView and
 * tvMusicCount fields by id and checked type. It also routes clicks on the play-all button to
 * playWhole. Lookups start from the given root view, or from the window's decor view in the
 * one-argument constructor, so the layout must be set first. LocalMusicActivity's onCreate calls
 * setContentView before ButterKnife.bind, which meets that order. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class LocalMusicActivity_ViewBinding implements Unbinder {
    public LocalMusicActivity target;

    public View viewPlayWhole;

    @UiThread
    public LocalMusicActivity_ViewBinding(LocalMusicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalMusicActivity_ViewBinding(final LocalMusicActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks both that the id exists and that the view has the stated class, and
        // throws naming the field otherwise.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'mScrollView'", HeaderScrollView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", ZhXiTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
        viewPlayWhole = view;
        // Debouncing drops a second tap that arrives before the first is handled, so playWhole is
        // not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playWhole(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalMusicActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.mScrollView = null;
        target.mRecycleView = null;
        target.tvMusicCount = null;

        // The listener is detached before the view is dropped, because the listener holds the
        // activity.
        viewPlayWhole.setOnClickListener(null);
        viewPlayWhole = null;
    }
}
