package com.cylebex.enlighten.view.videocut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A frame over the thumbnail strip with a handle on each side; dragging a handle changes the
 * chosen part. The range is reported as fractions (0..1) of the view's width.
 */
public class RangeSlider extends View {

    public interface OnRangeChangeListener {
        /**
         * Called while a handle moves and once more, with finished true, when it is let go.
         */
        void onRangeChange(float left, float right, boolean finished);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float handleWidth;
    private float left = 0f;
    private float right = 1f;
    /**
     * Smallest allowed distance between the handles, as a fraction of the width.
     */
    private float minRange = 0f;
    private int dragging = 0;
    private OnRangeChangeListener listener;

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleWidth = 12 * density;
        framePaint.setColor(Color.parseColor("#FB8E33"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.parseColor("#FB8E33"));
        shadePaint.setColor(Color.parseColor("#99000000"));
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    public void setMinRange(float minRange) {
        this.minRange = Math.max(0f, Math.min(1f, minRange));
    }

    public float getLeftFraction() {
        return left;
    }

    public float getRightFraction() {
        return right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float usable = getWidth() - 2 * handleWidth;
        float l = handleWidth + usable * left;
        float r = handleWidth + usable * right;
        int h = getHeight();
        canvas.drawRect(0, 0, l - handleWidth, h, shadePaint);
        canvas.drawRect(r + handleWidth, 0, getWidth(), h, shadePaint);
        canvas.drawRect(l - handleWidth, 0, l, h, handlePaint);
        canvas.drawRect(r, 0, r + handleWidth, h, handlePaint);
        canvas.drawRect(l, framePaint.getStrokeWidth() / 2, r, h - framePaint.getStrokeWidth() / 2, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float usable = getWidth() - 2 * handleWidth;
        if (usable <= 0) {
            return false;
        }
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - handleWidth) / usable));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the handle nearer to the touch moves; when the handles meet, the first move decides
                dragging = left == right ? 3 : Math.abs(fraction - left) <= Math.abs(fraction - right) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 3 && fraction != left) {
                    dragging = fraction < left ? 1 : 2;
                }
                moveHandle(fraction);
                notifyChange(false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    moveHandle(fraction);
                    dragging = 0;
                    notifyChange(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveHandle(float fraction) {
        if (dragging == 1) {
            left = Math.min(fraction, right - minRange);
            left = Math.max(0f, left);
        } else if (dragging == 2) {
            right = Math.max(fraction, left + minRange);
            right = Math.min(1f, right);
        }
        invalidate();
    }

    private void notifyChange(boolean finished) {
        if (listener != null) {
            listener.onRangeChange(left, right, finished);
        }
    }
}
