/*
 * ButterKnife binding for VideoSelectionsDialog2: the constructor finds the RecyclerView with id
 * rv_video under the source view and stores it in the dialog's rvDevice, and unbind() clears that
 * field and its own target reference.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class VideoSelectionsDialog2_ViewBinding implements Unbinder {
    private VideoSelectionsDialog2 target;

    @UiThread
    public VideoSelectionsDialog2_ViewBinding(VideoSelectionsDialog2 target) {
        // Without an explicit view, the lookup searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSelectionsDialog2_ViewBinding(VideoSelectionsDialog2 target, View source) {
        this.target = target;

        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvDevice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSelectionsDialog2 target = this.target;
        // A second unbind call throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevice = null;
    }
}
