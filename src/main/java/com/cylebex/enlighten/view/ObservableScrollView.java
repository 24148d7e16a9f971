/*
 * A ScrollView that reports its scroll events to one listener and can ignore touches while
 * disabled. Each scroll change goes to either onBottom or onScrollChanged, depending on whether
 * the last child's bottom edge lines up with the viewport bottom. onOverScrolled forwards the
 * current position to onScrollStop.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public interface OnScollChangedListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);// 滚动坐标回调方法

        void onScrollStop(int overScrollX, int overScrollY);// 滑动停止回调方法

        void onBottom();// 底部
    }

    public OnScollChangedListener scrollListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollListener != null) {
            scrollListener.onScrollStop(scrollX, scrollY);
        }
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Uses the last child, so it throws if there are no children. For example, a child bottom
        // of 2000, height 800 and scrollY 1200 give a diff of 0, which is the bottom.
        View view = getChildAt(getChildCount() - 1);
        int diff = (view.getBottom() - (getHeight() + getScrollY()));

        // Only an exact 0 counts as the bottom, and that position is reported to onBottom instead
        // of onScrollChanged.
        if (diff == 0) {// 底部
            if (scrollListener != null) {
                scrollListener.onBottom();
            }
        } else {
            if (scrollListener != null) {
                scrollListener.onScrollChanged(this, x, y, oldX, oldY);// 未滚到底部
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, touches are consumed without scrolling, so they don't reach views
        // behind.
        if (isEnabled())
            return super.onTouchEvent(ev);
        else {
            return true;
        }
    }

    public void setOnScollChangedListener(OnScollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
