/*
 * ButterKnife binding for VideoSelectionsDialog: the constructor finds the RecyclerView with id
 * rv_video under the source view and assigns it to the dialog's rvDevice, and unbind() clears that
 * field and drops the target reference.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class VideoSelectionsDialog_ViewBinding implements Unbinder {
    private VideoSelectionsDialog target;

    @UiThread
    public VideoSelectionsDialog_ViewBinding(VideoSelectionsDialog target) {
        // Without an explicit view, the lookup searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSelectionsDialog_ViewBinding(VideoSelectionsDialog target, View source) {
        this.target = target;

        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvDevice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSelectionsDialog target = this.target;
        // Calling unbind twice throws, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevice = null;
    }
}
