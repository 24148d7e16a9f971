/*
 * Wraps the activity_month_age_intro_video layout, whose RelativeLayout root holds a single
 * VideoPlayerView with id video_view. inflate creates the tree from the layout resource and passes
 * its root to bind. bind looks up the player and either returns a binding or throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ActivityMonthAgeIntroVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final VideoPlayerView videoView;

    public ActivityMonthAgeIntroVideoBinding(@NonNull RelativeLayout rootView, @NonNull VideoPlayerView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonthAgeIntroVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthAgeIntroVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_month_age_intro_video, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so a null parent works as long as attachToParent
            // is false, as in the one-argument overload.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthAgeIntroVideoBinding bind(@NonNull View rootView) {
                    // CHECKSTYLE:OFF
                    int id;
                    // Breaking out of this labelled block skips the return and falls through to
                    // the error path, with id still set to video_view.
                    missingId: {
                        id = R.id.video_view;
                        VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
                        if (videoView == null) {
                            break missingId;
                        }

                        // The root is cast without a check, so a layout whose outermost element is
                        // not a RelativeLayout fails here with ClassCastException.
                        return new ActivityMonthAgeIntroVideoBinding((RelativeLayout) rootView, videoView);
                    }
                    // CHECKSTYLE:ON
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
