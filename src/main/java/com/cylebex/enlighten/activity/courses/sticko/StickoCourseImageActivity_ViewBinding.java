/*
 * Connects a StickoCourseImageActivity to its layout. The constructor finds each view by id,
 * stores it in the activity's fields and makes the other-set row call clickOtherSet, and unbind
 * clears those fields and that listener. A missing id or a wrong view type makes the lookup throw,
 * and unbind may be called only once.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class StickoCourseImageActivity_ViewBinding implements Unbinder {
    public StickoCourseImageActivity target;

    /**
     * Held so unbind can remove the click listener from the same view it was attached to.
     */
    public View otherSetLayoutView;

    @UiThread
    public StickoCourseImageActivity_ViewBinding(StickoCourseImageActivity target) {
        // Searches the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StickoCourseImageActivity_ViewBinding(final StickoCourseImageActivity target, View source) {
        this.target = target;

        target.mAssembleDemo = Utils.findRequiredViewAsType(source, R.id.sdv_assemble_demo, "field 'mAssembleDemo'", SimpleDraweeView.class);
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.ztv_header_title, "field 'mHeaderTitle'", ZhTextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
        target.mOtherSet = Utils.findRequiredViewAsType(source, R.id.sdv_other_set, "field 'mOtherSet'", SimpleDraweeView.class);
        // The row is looked up once and used twice, cast into mOtherSetLayout and given the click
        // listener, so both refer to the same view.
        otherSetLayoutView = Utils.findRequiredView(source, R.id.ll_other_set_layout, "field 'mOtherSetLayout' and method 'clickOtherSet'");
        target.mOtherSetLayout = Utils.castView(otherSetLayoutView, R.id.ll_other_set_layout, "field 'mOtherSetLayout'", LinearLayout.class);
        // Debounced: further taps are ignored until a re-enable posted to the main thread runs, so
        // a quick double tap opens one dialog.
        otherSetLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOtherSet();
            }
        });
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mHeaderLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickoCourseImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.mAssembleDemo = null;
        target.mHeaderTitle = null;
        target.frameLayout = null;
        target.mOtherSet = null;
        target.mOtherSetLayout = null;
        target.mHeaderLayout = null;

        // Removing the listener drops the anonymous listener's hold on the activity it captured.
        otherSetLayoutView.setOnClickListener(null);
        otherSetLayoutView = null;
    }
}
