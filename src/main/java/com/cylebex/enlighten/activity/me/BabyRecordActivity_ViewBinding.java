/*
 * Connects BabyRecordActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id, casts it when the field has a narrower type, and attaches a listener that
 * forwards clicks to the activity. Views that receive a listener are also kept in this object's
 * own fields so that unbind can detach them later. Unbind clears the activity's fields and those
 * listeners, and it may run only once.
 */
package com.cylebex.enlighten.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class BabyRecordActivity_ViewBinding implements Unbinder {
    private BabyRecordActivity target;
    /**
     * Each of these five fields holds a view that received a click listener, kept only so that
     * unbind can remove that listener again.
     */
    private View guideLayoutView;
    private View errorView;
    private View failView;
    private View cameraView;
    private View guideView;

    @UiThread
    public BabyRecordActivity_ViewBinding(BabyRecordActivity target) {
        // Uses the window's decor view as the root, so each lookup searches the whole activity
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BabyRecordActivity_ViewBinding(final BabyRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent from the layout, so each id listed
        // here must exist in the inflated layout before binding.
        target.rvTimeLine = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rvTimeLine'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        // ll_guide is both a field and a click target, so it is found once as a plain View and
        // then cast; the listener and the field refer to the same view.
        view = Utils.findRequiredView(source, R.id.ll_guide, "field 'guideLayout' and method 'hideBabyRecordGuide'");
        target.guideLayout = Utils.castView(view, R.id.ll_guide, "field 'guideLayout'", LinearLayout.class);
        guideLayoutView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideBabyRecordGuide(p0);
            }
        });
        // The error view is stored as a plain View, so no cast is needed; tapping it calls retry.
        view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
        target.error = view;
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
        target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
        failView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadMore(p0);
            }
        });
        target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
        // The iv_public view is bound into mCameraView, and a tap on it calls startPublic.
        view = Utils.findRequiredView(source, R.id.iv_public, "field 'mCameraView' and method 'startPublic'");
        target.mCameraView = Utils.castView(view, R.id.iv_public, "field 'mCameraView'", IconFontTextView.class);
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPublic(p0);
            }
        });
        // tv_guide has no matching field and gets only a listener; a tap on it and a tap on
        // ll_guide both call hideBabyRecordGuide.
        view = Utils.findRequiredView(source, R.id.tv_guide, "method 'hideBabyRecordGuide'");
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideBabyRecordGuide(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyRecordActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws here rather
        // than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTimeLine = null;
        target.swipeRefreshLayout = null;
        target.empty = null;
        target.guideLayout = null;
        target.error = null;
        target.scrollView = null;
        target.tvLoading = null;
        target.tvFail = null;
        target.tvNoMoreData = null;
        target.mCameraView = null;

        // Each listener captures the final target, so removing the listeners drops those
        // references to the activity even if the views stay alive.
        guideLayoutView.setOnClickListener(null);
        guideLayoutView = null;
        errorView.setOnClickListener(null);
        errorView = null;
        failView.setOnClickListener(null);
        failView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        guideView.setOnClickListener(null);
        guideView = null;
    }
}
