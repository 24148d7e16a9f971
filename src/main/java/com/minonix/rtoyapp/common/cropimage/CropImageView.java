/*
 * Displays the bitmap through baseMatrix, a fit-and-centre transform that is recomputed whenever
 * the view size changes. It draws the CropImage frame on top by passing that same matrix to the
 * highlight. Touches are turned into bitmap-pixel deltas by dividing by the matrix scale. They go
 * to growBy when the drag began near the frame's lower-right corner, and to moveBy otherwise.
 * Until CropImage.crop sets highlight, touches get the default image-view handling.
 */
package com.minonix.rtoyapp.common.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the picture being cropped, fitted to the view, with the crop frame over it; a drag moves
 * the frame, a drag from its lower right corner resizes it.
 */
public class CropImageView extends AppCompatImageView {
    private final Matrix baseMatrix = new Matrix();
    private Bitmap bitmap;
    CropImage.HighlightView highlight;
    private float lastX;
    private float lastY;
    private boolean resizing;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type lets setImageMatrix(baseMatrix) decide where the picture sits.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows bitmap fitted and centred in the view; resetBase also recomputes the fit.
     */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetBase) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        if (resetBase) {
            fit();
        }
    }

    private void fit() {
        baseMatrix.reset();
        // Before layout the view size is 0, so the matrix stays reset; onSizeChanged runs fit
        // again once a size exists.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For example, a 1080x1920 view and a 1000x800 bitmap give scale=min(1.08, 2.4)=1.08. The
        // offsets are x=(1080-1080)/2=0 and y=(1920-864)/2=528.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        setImageMatrix(baseMatrix);
    }

    Matrix getBaseMatrix() {
        return baseMatrix;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlight != null) {
            highlight.draw(canvas, baseMatrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (highlight == null) {
            return super.onTouchEvent(event);
        }
        float[] scale = new float[9];
        baseMatrix.getValues(scale);
        // The uniform x scale converts screen distances back to bitmap pixels. A zero scale would
        // divide by zero, so 1 is used instead.
        float s = scale[Matrix.MSCALE_X] == 0 ? 1 : scale[Matrix.MSCALE_X];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RectF screen = new RectF();
                baseMatrix.mapRect(screen, highlight.getRect());
                // A press counts as a resize when it is within 60 screen pixels of the frame's
                // lower-right corner on both axes.
                resizing = Math.abs(event.getX() - screen.right) < 60 && Math.abs(event.getY() - screen.bottom) < 60;
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down makes the view receive the following move events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, at s=1.08 a 54-pixel finger move becomes a 50-pixel change in the
                // bitmap.
                float dx = (event.getX() - lastX) / s;
                float dy = (event.getY() - lastY) / s;
                if (resizing) {
                    highlight.growBy(dx, dy);
                } else {
                    highlight.moveBy(dx, dy);
                }
                // The last point is updated after each move, so every delta covers only the latest
                // step.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                // Up, cancel and other actions are consumed without changing the frame. resizing
                // keeps its value until the next down.
                return true;
        }
    }
}
