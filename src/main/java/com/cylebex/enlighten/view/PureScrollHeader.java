/*
 * Acts as a RefreshHeader that reports Translate style and does no drawing or animation of its
 * own. When the refresh layout initializes it, the header keeps the RefreshKernel and asks it to
 * paint the header background in the default orange. setPrimaryColors later repaints through the
 * same kernel. On release the header closes at once, and onFinish returns 0.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 纯跟随滚动的Header,下拉时不会出现Header
 */
public class PureScrollHeader extends RelativeLayout implements RefreshHeader {

    protected int mBackgroundColor = Color.parseColor("#ffb400");
    protected RefreshKernel mRefreshKernel;

    //<editor-fold desc="RelativeLayout">
    public PureScrollHeader(Context context) {
        this(context, null);
    }

    public PureScrollHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content instead of staying behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks the layout for no extra delay, in milliseconds, before it closes after
        // finishing.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first color is used, and only when the kernel exists and the background is not
        // a bitmap, so a bitmap background is left as it is; an empty array changes nothing.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable)) {
                if (null != mRefreshKernel) mRefreshKernel.requestDrawBackgroundFor(PureScrollHeader.this, colors[0]);
            }
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        this.mRefreshKernel = kernel;
        // The kernel is stored before the draw request. setPrimaryColors and onReleased check it
        // for null, so they act only after initialization.
        this.mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (null != mRefreshKernel) {
            // Releasing the pull closes the header right away instead of holding it open. Before
            // onInitialized the kernel is null and the release is ignored.
            refreshLayout.closeHeaderOrFooter();
        }
    }
}
