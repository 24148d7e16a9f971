/*
 * Binds the activity's mContainer field to the R.id.image LinearLayout, looking in the window's
 * decor view by default, and clears it on unbind. findRequiredViewAsType fails if the view is
 * missing or has another type. A second unbind throws IllegalStateException, because the first
 * unbind nulls target.
 */
package com.minonix.rtoyapp.bind.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.bitch.util.R;

public class CropImageActivity_ViewBinding implements Unbinder {
    private CropImageActivity target;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.image, "field 'mContainer'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CropImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;

    }
}
