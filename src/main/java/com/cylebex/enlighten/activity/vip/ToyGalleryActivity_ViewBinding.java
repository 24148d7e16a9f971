/*
 * Binds the three views that ToyGalleryActivity marks with BindView, looking each one up by id
 * inside a source view and failing if any is missing or has the wrong type; unbind clears them
 * again.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ToyGalleryActivity_ViewBinding implements Unbinder {
    private ToyGalleryActivity target;

    @UiThread
    public ToyGalleryActivity_ViewBinding(ToyGalleryActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToyGalleryActivity_ViewBinding(ToyGalleryActivity target, View source) {
        this.target = target;

        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'mContentRv'", RecyclerView.class);
        target.titleCl = Utils.findRequiredViewAsType(source, R.id.titleCl, "field 'titleCl'", ConstraintLayout.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToyGalleryActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentRv = null;
        target.titleCl = null;
        target.flTitle = null;
    }
}
