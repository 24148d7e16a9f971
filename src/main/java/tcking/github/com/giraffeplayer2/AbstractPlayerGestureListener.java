/*
 * Turns scroll gestures on the player into slide callbacks. The first scroll after each touch-down
 * fixes whether the gesture is horizontal and which half of the view it started in. Every later
 * scroll in that gesture reports the whole drag since touch-down as a fraction of the view size.
 * All handled events return true, and single taps are forwarded to the abstract onSingleTapUp().
 */
package tcking.github.com.giraffeplayer2;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * gesture from player
 */
public abstract class AbstractPlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Set on each onDown and cleared by the first onScroll, so the axis and the half are decided
     * once per gesture.
     */
    private boolean firstTouch;
    private boolean touchedRightHalf;
    private boolean horizontalScroll;

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        firstTouch = true;

        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        if (!isCurrentPlayerActive()) {
            // Returning true consumes the gesture even when the player ignores it.
            return true;
        }
        if (e1 == null || e2 == null) {
            return true;
        }
        final float windowWidth = getVideoViewWidth();
        final float windowHeight = getVideoViewHeight();
        final float x1 = e1.getX();
        final float y1 = e1.getY();
        final float y2 = e2.getY();
        final float x2 = e2.getX();

        float ver = y1 - y2;
        float hor = x1 - x2;
        // distanceX and distanceY are the step since the previous event, so that first step alone
        // decides the axis, and a tie counts as horizontal.
        if (firstTouch) {
            this.horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
            this.touchedRightHalf = x1 > getVideoViewWidth() * 0.5f;
            this.firstTouch = false;
        }

        if (horizontalScroll) {
            // Measured from the touch-down point: dragging x from 100 to 300 on a 1000-wide view
            // gives hor = -200 and a percent of 0.2, and a zero width divides by 1 instead.
            onLeftRightSlide(-hor / (windowWidth == 0 ? 1 : windowWidth));
        } else {
            //如果正在列表界面控制了，则不响应手势
            if(isPlayerInListControllerView()){
                return true;
            }
            // y1 - y2 is positive when dragging up: y from 500 to 300 on a 1000-high view gives
            // 0.2, and a zero height divides by 1.
            float ver2 = ver / (windowHeight == 0 ? 1 : windowHeight);
            if (touchedRightHalf) {
                onLeftTopBottomSlide(ver2);
            } else {
                onRightTopBottomSlide(ver2);
            }
        }

        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        onSingleTapUp();
        return true;
    }

    public abstract void onLeftRightSlide(float percent);

    public abstract void onRightTopBottomSlide(float percent);

    public abstract void onLeftTopBottomSlide(float percent);

    /**
     * 获取当前视图的宽度
     */
    public abstract float getVideoViewWidth();

    /**
     * 获取当前视图的高度
     */
    public abstract float getVideoViewHeight();

    /**
     * 视图是否在列表中
     */
    public abstract boolean isPlayerInListControllerView();


    /**
     * 播放器是否为当前活动的
     */
    public abstract boolean isCurrentPlayerActive();


    /**
     * 单击播放界面
     */
    public abstract void onSingleTapUp();


}
