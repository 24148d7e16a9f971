/*
 * Two full-size layers share one FrameLayout: behind holds the menu and is hidden while closed,
 * and above holds the content moved out of the activity by attachToActivity. Opening and closing
 * only change above's translationX, and menuShowing drives both touch handling and drawing. While
 * the menu is open, touches are captured so that the gesture's up event closes it. A shadow
 * drawable is painted along the content's moving edge.
 */
package com.minonix.rtoyapp.common.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Holds a menu behind the screen's content; showMenu slides the content aside (to the right for
 * mode LEFT, to the left for mode RIGHT) leaving behindOffset of it in view, showContent slides it
 * back. While the menu shows, a tap on the content closes it.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    private static final int DURATION = 250;

    public interface OnOpenedListener {
        void onOpened();
    }

    /**
     * behind is added before above, so above draws on top of it; both fill the whole view.
     */
    private final FrameLayout behind;
    private final FrameLayout above;
    private int mode = LEFT;
    private int shadowWidth;
    private Drawable shadowDrawable;
    /**
     * Width in pixels of content left in view when the menu is open, read from a dimension
     * resource; it stays 0 until setBehindOffsetRes is called.
     */
    private int behindOffset;
    /**
     * Only TOUCHMODE_NONE changes behaviour in this class; any other value lets a tap on the
     * content close an open menu.
     */
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private boolean menuShowing;
    private OnOpenedListener onOpenedListener;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(View.INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    void setMenu(View menu) {
        behind.removeAllViews();
        behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Moves the activity's content views into this menu's content layer and puts the menu in
     * their place.
     */
    void attachToActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Always takes child 0 and removes it before re-adding it, because a view can have only
        // one parent. This moves every child across in its original order.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child);
        }
        // The menu takes the place of the moved children, so the activity's content now lives
        // inside above.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        behind.setLayoutParams(params);
        requestLayout();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu(boolean animate) {
        behind.setVisibility(View.VISIBLE);
        // Clamped at 0 so an offset wider than the view, or a width of 0 before layout, gives no
        // slide. Example: width 1080 and offset 200 give 880.
        int distance = Math.max(0, getWidth() - behindOffset);
        // Mode LEFT moves the content right by the distance (+880 in the example), and RIGHT moves
        // it left (-880).
        float target = mode == LEFT ? distance : -distance;
        // Set before the animation starts, so touches are intercepted straight away; the listener
        // is called only when the slide ends, or at once without animation.
        menuShowing = true;
        if (animate) {
            above.animate().translationX(target).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    notifyOpened();
                }
            }).start();
        } else {
            above.setTranslationX(target);
            notifyOpened();
        }
        invalidate();
    }

    private void notifyOpened() {
        if (onOpenedListener != null) {
            onOpenedListener.onOpened();
        }
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        // Cleared immediately so touch interception stops at once. behind is hidden only when the
        // slide back finishes, which keeps the menu visible while the content returns.
        menuShowing = false;
        if (animate) {
            above.animate().translationX(0).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    behind.setVisibility(View.INVISIBLE);
                }
            }).start();
        } else {
            above.setTranslationX(0);
            behind.setVisibility(View.INVISIBLE);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event is checked. left is where the content's left edge is drawn after
        // translation, so the test covers the content's on-screen horizontal span. Intercepting
        // routes the rest of the gesture to onTouchEvent.
        if (menuShowing && touchModeAbove != TOUCHMODE_NONE && ev.getAction() == MotionEvent.ACTION_DOWN) {
            float left = above.getLeft() + above.getTranslationX();
            if (ev.getX() >= left && ev.getX() <= left + above.getWidth()) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An open menu closes on the up event of an intercepted gesture, or of any gesture that no
        // child consumed, including taps on bare menu space.
        if (menuShowing && event.getAction() == MotionEvent.ACTION_UP) {
            showContent(true);
            return true;
        }
        // While the menu is open, every event reaching here is consumed so the up event is
        // delivered as well.
        return menuShowing || super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The shadow is drawn after the children, so it lies over both layers; it is skipped while
        // behind is hidden. With mode LEFT, translation 880 and shadowWidth 20, it spans x 860 to
        // 880, just left of the content.
        if (shadowDrawable != null && shadowWidth > 0 && behind.getVisibility() == View.VISIBLE) {
            int edge = (int) (above.getLeft() + above.getTranslationX());
            if (mode == LEFT) {
                shadowDrawable.setBounds(edge - shadowWidth, 0, edge, getHeight());
            } else {
                // With mode RIGHT the shadow sits past the content's right edge: translation -880
                // on width 1080 puts the edge at 200, giving 200 to 220.
                edge += above.getWidth();
                shadowDrawable.setBounds(edge, 0, edge + shadowWidth, getHeight());
            }
            shadowDrawable.draw(canvas);
        }
    }
}
