/*
 * Binds the story detail page's name TextView on top of the base detail bindings and releases it
 * again on unbind. The one-argument constructor binds against the activity's window decor view.
 * Unbind clears its own activity reference and the field before running the base unbind.
 */
package com.cylebex.enlighten.activity.content.story;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public class StoryMusicDetailActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
    public StoryMusicDetailActivity activity;

    @UiThread
    public StoryMusicDetailActivity_ViewBinding(StoryMusicDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StoryMusicDetailActivity_ViewBinding(StoryMusicDetailActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        StoryMusicDetailActivity target = activity;
        if (target == null) {
            // A second unbind finds activity already null and fails here, so each binding may be
            // unbound only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.tvName = null;

        super.unbind();
    }
}
