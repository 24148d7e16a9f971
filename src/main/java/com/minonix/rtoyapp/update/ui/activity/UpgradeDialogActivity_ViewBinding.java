/*
 * Finds root_container in the activity's view tree, assigns it to mRootContainer, and clears the
 * field again on unbind.
 */
package com.minonix.rtoyapp.update.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class UpgradeDialogActivity_ViewBinding implements Unbinder {
    private UpgradeDialogActivity target;

    @UiThread
    public UpgradeDialogActivity_ViewBinding(UpgradeDialogActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeDialogActivity_ViewBinding(UpgradeDialogActivity target, View source) {
        this.target = target;

        target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeDialogActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootContainer = null;
    }
}
