/*
 * A vertical LinearLayout that scrolls itself between 0 and maxY. onMeasure sets maxY to the
 * header height minus topOffset and makes the layout maxY taller than its spec. dispatchTouchEvent
 * takes a drag away from the children while the header is moving: it sends them one CANCEL, then a
 * fresh DOWN when the header stops and the drag goes back to them. A release during such a drag
 * starts a Scroller fling, which computeScroll advances frame by frame through the clamping
 * scrollTo.
 */
package com.cylebex.enlighten.view.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header: dragging up first scrolls the header away until
 * it sits topOffset from the top ("stickied"), then the inner list of the current
 * ScrollableContainer scrolls; dragging down brings the header back once that list is at its top.
 */
public class HeaderScrollView extends LinearLayout {

    /**
     * Called from scrollTo only when the clamped position actually changes.
     */
    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY);
    }

    private final HeaderScrollHelper helper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int maxFlingVelocity;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    /**
     * When false, touches pass straight to the children with no header movement and no velocity
     * tracking.
     */
    private boolean canScroll = true;
    private int topOffset;
    /**
     * How far the header can scroll away, recomputed on every measure. It is never negative.
     */
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * True while the children have been cancelled and this view owns the drag.
     */
    private boolean childCancelled;

    public HeaderScrollView(Context context) {
        this(context, null);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Distance from the top at which the header stops when scrolled away.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    public boolean isStickied() {
        // The maxY > 0 check means a layout whose header cannot scroll is never reported as
        // stickied.
        return maxY > 0 && getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header != null) {
            // The header is measured with no height limit to get its full natural height. A 600 px
            // header with a topOffset of 150 gives a maxY of 450. If topOffset exceeds the header
            // height, maxY is 0.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = Math.max(0, header.getMeasuredHeight() - topOffset);
        } else {
            maxY = 0;
        }
        // The content below the header gets the view's height minus topOffset, so it fills the
        // screen once the header is stickied.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return super.dispatchTouchEvent(ev);
        }
        // One tracker per gesture, created on its first event and recycled on UP or CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragging = false;
                childCancelled = false;
                // A new touch stops any running fling where it is.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up. For example, lastY 500 to y 480 gives
                // dy 20, which scrolls the header 20 px further away.
                float dy = lastY - y;
                lastY = y;
                // The slop is measured from the down point, not from the last move.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                // The header moves up only until it reaches maxY. It moves down only while it is
                // scrolled and the inner list can no longer scroll up.
                if (dragging && ((dy > 0 && getScrollY() < maxY) || (dy < 0 && getScrollY() > 0 && helper.isTop()))) {
                    scrollBy(0, Math.round(dy));
                    // On the first header move, the children get a single CANCEL so they drop
                    // their own handling of the touch. This view then consumes every move until
                    // the condition fails.
                    if (!childCancelled) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        childCancelled = true;
                    }
                    return true;
                }
                if (childCancelled) {
                    // The header reached its limit: the rest of the drag goes to the inner list.
                    MotionEvent down = MotionEvent.obtain(ev);
                    // Because the children were cancelled, they need a DOWN at the current point
                    // to begin a fresh gesture from here.
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                    childCancelled = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Captured before the reset below, so the release is judged by who owned the drag.
                boolean selfDrag = childCancelled;
                // Velocity in px per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                childCancelled = false;
                if (selfDrag) {
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        // The velocity is negated because a downward swipe is positive while the
                        // scroll offset must fall. An upward swipe at -3000 px/s flings toward
                        // maxY. Bounds of 0 to maxY keep the fling on the header only.
                        scroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    }
                    // A release of a self-owned drag is consumed. The children were cancelled and
                    // never see this UP.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including drags and flings, is clamped here. With a maxY of 450, a request
        // for 500 lands at 450 and a request for -20 lands at 0.
        int target = Math.max(0, Math.min(y, maxY));
        if (target != getScrollY()) {
            super.scrollTo(x, target);
            if (onScrollListener != null) {
                onScrollListener.onScroll(getScrollX(), getScrollY());
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame goes through the clamping scrollTo, so the listener hears every step. The
            // next frame is requested until the Scroller finishes.
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
