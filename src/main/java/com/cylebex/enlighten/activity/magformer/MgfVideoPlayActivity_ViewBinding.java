/*
 * Connects MgfVideoPlayActivity to its layout. It looks up the video player, top close bar and
 * icon by ID and stores them in the activity's fields. It also attaches a debounced click listener
 * on the close image that calls close with the clicked view. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.cylebex.enlighten.activity.magformer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public class MgfVideoPlayActivity_ViewBinding implements Unbinder {
    private MgfVideoPlayActivity target;

    /**
     * The close image has no field in the activity; it is held here only so unbind can remove its
     * listener.
     */
    private View closeView;

    @UiThread
    public MgfVideoPlayActivity_ViewBinding(MgfVideoPlayActivity target) {
        // Uses the window's decor view as the root, so the views are looked up across the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MgfVideoPlayActivity_ViewBinding(final MgfVideoPlayActivity target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
        target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
        target.mCylebexIcon = Utils.findRequiredViewAsType(source, R.id.iv_cylebex_icon, "field 'mCylebexIcon'", SimpleDraweeView.class);
        // The lookup fails if the layout has no view with this ID, because every binding here is
        // required.
        view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MgfVideoPlayActivity target = this.target;
        // target is null only after a previous unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.llTopClose = null;
        target.mCylebexIcon = null;

        // Removing the listener drops its reference to the activity along with the field
        // references cleared above.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
