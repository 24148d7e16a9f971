/*
 * Wires the story player screen's favorite icon to the activity's favorite() call, on top of the
 * base player bindings, and removes that wiring in unbind. The one-argument constructor uses the
 * activity window's decor view as the view root.
 */
package com.cylebex.enlighten.activity.content.story;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity_ViewBinding;

public class StoryMusicPlayActivity_ViewBinding extends BaseMusicPlayActivity_ViewBinding {

    private StoryMusicPlayActivity target;
    private View favoriteView;

    @UiThread
    public StoryMusicPlayActivity_ViewBinding(StoryMusicPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding may be cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        super.unbind();
    }

    @UiThread
    public StoryMusicPlayActivity_ViewBinding(final StoryMusicPlayActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'favorite'");
        favoriteView = view;
        // The debouncing listener drops further clicks within the same frame, so a quick double
        // tap does not call favorite() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.favorite();
            }
        });

    }
}
