/*
 * After the first layout it finds the first AbsListView child and becomes its scroll listener.
 * When the last item comes into view, it calls onLoad once and blocks further loads until
 * setLoading(false).
 */
package com.minonix.rtoyapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that also asks for the next page when its list reaches the end.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener onLoadListener;
    private boolean loading;
    private boolean canLoad = true;
    private AbsListView listView;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs only until a list is found; a layout with no AbsListView child keeps
        // searching on every layout.
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof AbsListView) {
                    listView = (AbsListView) getChildAt(i);
                    // This replaces any scroll listener already set on the list.
                    listView.setOnScrollListener(this);
                    break;
                }
            }
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last item is visible. Example: first 15, visible 5 and total 20 give 20
        // >= 20. It does not fire for an empty list or during a pull-to-refresh.
        if (canLoad && !loading && !isRefreshing() && onLoadListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before the callback so later scroll events do not trigger a second load.
            loading = true;
            onLoadListener.onLoad();
        }
    }
}
