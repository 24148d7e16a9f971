/*
 * Looks up the title bar, the two lists, the refresh layout and the indicator by id under a root
 * view and stores each in the matching MrcAllBooksActivity field. unbind nulls those same five
 * fields. Clearing target first means a second unbind throws IllegalStateException instead of
 * clearing again.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MrcAllBooksActivity_ViewBinding implements Unbinder {

    private MrcAllBooksActivity target;

    @UiThread
    public MrcAllBooksActivity_ViewBinding(MrcAllBooksActivity target) {
        // Uses the activity's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MrcAllBooksActivity_ViewBinding(MrcAllBooksActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view is
        // of another type, so the layout must contain all five ids.
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.titleLl, "field 'titleLl'", ConstraintLayout.class);
        target.leftList = Utils.findRequiredViewAsType(source, R.id.leftList, "field 'leftList'", RecyclerView.class);
        target.rightList = Utils.findRequiredViewAsType(source, R.id.rightList, "field 'rightList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        MrcAllBooksActivity target = this.target;
        // target doubles as the "still bound" marker.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLl = null;
        target.leftList = null;
        target.rightList = null;
        target.refreshLayout = null;
        target.magicIndicator = null;
    }
}
