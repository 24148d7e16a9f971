/*
 * Stacks a top view, an indicator and a ViewPager vertically and scrolls itself between 0 and the
 * top view's height to hide or reveal the header around a nested scrolling child. Pre-scroll
 * callbacks move the header before the child scrolls, fling callbacks animate it fully collapsed
 * or fully open, and the overridden scrollTo clamps every scroll path to that range. The three
 * children must carry their fixed ids, and maxScroll is only set once a size change has happened.
 */
package com.cylebex.enlighten.view;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.cylebex.enlighten.R;

public class StickyNavLayout extends LinearLayout {

    private View topView;
    private View indicatorView;
    private ViewPager viewPager;
    private OverScroller scroller;
    private int touchSlop; // 系统认为的最小滑动距离值
    private int minFlingVelocity;
    private int maxFlingVelocity; // 允许执行一个fling手势动作的最大速度值
    /**
     * Set from the top view height in onSizeChanged; until then it is 0 and scrollTo pins the
     * offset at 0.
     */
    private int maxScroll; // 最大滚动距离
    private Interpolator interpolator;
    private ValueAnimator scrollAnimator;
    private OnScrollDistanceListener scrollDistanceListener;
    /**
     * Adapter position of the first visible item above which an upward fling leaves the header
     * closed.
     */
    private int threshold = 3;

    public interface OnScrollDistanceListener {
        void onScrollDistance(int scrollX, int scrollY);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // 与NestedScrollingChild通信，返回true表示要处理NestedScrollingChild的嵌套滚动
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // 当在onStartNestedScroll返回true的时候，表示已经处理了事件，
        // onNestedScrollAccepted()方法会被调用
    }

    @Override
    public void onStopNestedScroll(View target) {
        // 当嵌套滚动结束的时候，会被调用
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // 当NestedScrollingChild滚动的时候会被调用
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 在NestedScrollingChild还没有滚动的时候会被调用
        final boolean hiddenTop = dy > 0 && getScrollY() < maxScroll;
        final boolean showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);

        if (hiddenTop || showTop) {
            scrollBy(0, dy);
            if (scrollDistanceListener != null) {
                scrollDistanceListener.onScrollDistance(getScrollX(), getScrollY());
            }
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedFling(View target, final float velocityX, final float velocityY, boolean consumed) {
        // 当NestedScrollingChild在快速滑动的时候会被调用
        boolean intent = velocityY < 0 && target instanceof RecyclerView;
        if (intent) {
            RecyclerView recyclerView = (RecyclerView) target;
            int firstChildPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            intent = firstChildPosition > threshold;
            consumed = intent ? true : false;
        }
        if (!consumed) {
            animateScrollTo(velocityY, computeFlingDuration(0), consumed);
        } else {
            animateScrollTo(velocityY, computeFlingDuration(velocityY), consumed);
        }
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // 在NestedScrollingChild快速滑动之前会被调用
        return false;
    }

    /**
     * A positive velocity measures the distance left to collapse; otherwise the distance is the
     * current scrollY. Example: distance 300 at 3000px/s gives 3 * round(1000 * 0.1) = 300ms; with
     * zero velocity and a 1500px layout, (300/1500 + 1) * 150 = 180ms.
     */
    private int computeFlingDuration(float velocityY) {
        final int distance;
        if (velocityY > 0) {
            distance = Math.abs(topView.getHeight() - getScrollY());
        } else {
            int currentPosition = topView.getHeight() - getScrollY();
            distance = Math.abs(topView.getHeight() - currentPosition);
        }

        velocityY = Math.abs(velocityY);

        final int duration;
        if (velocityY > 0) {
            duration = 3 * Math.round(1000 * (distance / velocityY));
        } else {
            final float range = (float) distance / getHeight();
            duration = (int) ((range + 1) * 150);
        }

        return duration;
    }

    /**
     * One animator is built lazily and reused; a running animation is cancelled first so two never
     * fight. Updates go through scrollTo, so values stay clamped and the listener hears each
     * frame. Duration is capped at 600ms; a non-negative velocity always collapses to the top view
     * height, and a negative one reopens to 0 only when not consumed.
     */
    private void animateScrollTo(float velocityY, int duration, boolean consumed) {
        final int scrollY = getScrollY();
        final int newScrollY = topView.getHeight();

        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setInterpolator(interpolator);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                        if (scrollDistanceListener != null) {
                            scrollDistanceListener.onScrollDistance(getScrollX(), getScrollY());
                        }
                    }
                }
            });
        } else {
            scrollAnimator.cancel();
        }
        duration = Math.min(duration, 600);
        scrollAnimator.setDuration(duration);

        if (velocityY >= 0) {
            scrollAnimator.setIntValues(scrollY, newScrollY);
            scrollAnimator.start();
        } else if (!consumed) {
            scrollAnimator.setIntValues(scrollY, 0);
            scrollAnimator.start();
        }
    }

    public void setOnScrollDistanceListener(OnScrollDistanceListener listener) {
        this.scrollDistanceListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 获取布局设置上来的所有子View的引用
        topView = findViewById(R.id.id_stickynavlayout_topview);
        indicatorView = findViewById(R.id.id_stickynavlayout_indicator);
        View vp = findViewById(R.id.id_stickynavlayout_viewpager);
        if (!(vp instanceof ViewPager)) {
            throw new RuntimeException("id_stickynavlayout_viewpager show used by ViewPager !");
        }
        viewPager = (ViewPager) vp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 重新计算ViewPager的高度
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        int newHeight = getMeasuredHeight() - indicatorView.getMeasuredHeight();
        params.height = newHeight;

        // 最后通知系统测量整个布局视图
        int width = getMeasuredWidth();
        int height = topView.getMeasuredHeight() + indicatorView.getMeasuredHeight() + viewPager.getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Header height sets the scroll range, e.g. a 300px top view allows offsets 0 to 300.
        maxScroll = topView.getMeasuredHeight();
    }

    public void fling(int velocityY) {
        // The fling is bounded to 0..maxScroll, and computeScroll carries it forward frame by
        // frame.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScroll);
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > maxScroll) {
            y = maxScroll;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position and requests another frame until the fling
        // ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }
}
