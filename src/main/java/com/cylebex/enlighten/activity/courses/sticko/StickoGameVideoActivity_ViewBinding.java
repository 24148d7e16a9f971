/*
 * Finds the video_view view under the given root and assigns it to the activity's videoView field.
 * unbind sets that field back to null. A second unbind throws because target is already null.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public class StickoGameVideoActivity_ViewBinding implements Unbinder{

    private StickoGameVideoActivity target;
    @UiThread
    public StickoGameVideoActivity_ViewBinding(StickoGameVideoActivity target) {
        // The one-argument form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StickoGameVideoActivity_ViewBinding(StickoGameVideoActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickoGameVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
