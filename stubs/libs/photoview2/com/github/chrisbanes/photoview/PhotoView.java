// Stand-in for PhotoView 2 (not served by the registry): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that can be zoomed with two fingers or a double tap and panned when zoomed. The
 * image is first fitted by the chosen scale type (FIT_CENTER unless set), then the user's zoom and
 * pan are applied on top.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private static final float MID_SCALE = 1.75f;

    private ScaleType mScaleType;
    private Matrix mBaseMatrix;
    private Matrix mSuppMatrix;
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        if (mScaleType == null) mScaleType = ScaleType.FIT_CENTER;
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // This stub handles no fling, so a pan stops as soon as the finger lifts; PhotoView keeps
        // the image moving with the fling's velocity.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) return false;
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here jumps straight between 1.75 and 1. PhotoView's default double
                // tap animates the zoom and steps from minimum to medium, then to maximum (3), and
                // then back to minimum.
                float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : 1f;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(PhotoView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public ScaleType getScaleType() {
        return mScaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // In this stub, MATRIX and null are dropped without a word; PhotoView throws
        // IllegalStateException for MATRIX.
        if (scaleType == null || scaleType == ScaleType.MATRIX) return;
        mScaleType = scaleType;
        if (mBaseMatrix != null) resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mBaseMatrix != null) resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mBaseMatrix != null) resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        mSuppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || viewW <= 0 || viewH <= 0) return;
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;
        float sx = viewW / dw;
        float sy = viewH / dh;
        switch (mScaleType) {
            case CENTER:
                mBaseMatrix.postTranslate((viewW - dw) / 2, (viewH - dh) / 2);
                break;
            case CENTER_CROP: {
                float s = Math.max(sx, sy);
                mBaseMatrix.postScale(s, s);
                mBaseMatrix.postTranslate((viewW - dw * s) / 2, (viewH - dh * s) / 2);
                break;
            }
            case CENTER_INSIDE: {
                float s = Math.min(1f, Math.min(sx, sy));
                mBaseMatrix.postScale(s, s);
                mBaseMatrix.postTranslate((viewW - dw * s) / 2, (viewH - dh * s) / 2);
                break;
            }
            case FIT_XY:
                mBaseMatrix.postScale(sx, sy);
                break;
            default: {
                float s = Math.min(sx, sy);
                mBaseMatrix.postScale(s, s);
                float tx = (viewW - dw * s) / 2;
                float ty = (viewH - dh * s) / 2;
                if (mScaleType == ScaleType.FIT_START) {
                    tx = 0;
                    ty = 0;
                } else if (mScaleType == ScaleType.FIT_END) {
                    tx *= 2;
                    ty *= 2;
                }
                mBaseMatrix.postTranslate(tx, ty);
            }
        }
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /** Keeps the image from being pulled off its edges, then shows it with base and user matrix. */
    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewW = getWidth();
            float viewH = getHeight();
            float dx = 0;
            float dy = 0;
            if (rect.width() <= viewW) {
                dx = (viewW - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewW) {
                dx = viewW - rect.right;
            }
            if (rect.height() <= viewH) {
                dy = (viewH - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewH) {
                dy = viewH - rect.bottom;
            }
            if (getScale() <= 1.001f) {
                // Unzoomed, the image stays where its scale type put it.
                mSuppMatrix.reset();
            } else {
                mSuppMatrix.postTranslate(dx, dy);
            }
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return super.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            // While zoomed, the parent can never take the touch here, even with the image panned
            // to its edge. PhotoView, by default, lets the parent intercept at an edge, so an
            // enclosing pager can still swipe.
            parent.requestDisallowInterceptTouchEvent(mScaleDetector.isInProgress() || getScale() > 1.01f
                    || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
