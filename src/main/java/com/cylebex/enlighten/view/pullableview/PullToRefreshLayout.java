package com.cylebex.enlighten.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a PullableScrollView: a drag down from its top asks the listener to refresh, a drag up at
 * its bottom to load more. The listener's work ends with refreshFinish or loadmoreFinish.
 */
public class PullToRefreshLayout extends FrameLayout {
    public static final int INIT = 0;
    public static final int REFRESHING = 2;
    public static final int LOADING = 4;
    public static final int DONE = 5;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final int pullDistance;
    private OnRefreshListener listener;
    private int state = INIT;
    private float downY;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public int getCurrentStatet() {
        return state;
    }

    public void refreshFinish(int result) {
        state = DONE;
    }

    public void loadmoreFinish(int result) {
        state = DONE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null && state != REFRESHING && state != LOADING) {
            PullableScrollView pullable = getChildAt(0) instanceof PullableScrollView ? (PullableScrollView) getChildAt(0) : null;
            float dy = ev.getY() - downY;
            if (pullable != null && dy > pullDistance && pullable.canPullDown()) {
                state = REFRESHING;
                listener.onRefresh(this);
            } else if (pullable != null && dy < -pullDistance && pullable.canPullUp()) {
                state = LOADING;
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
