/*
 * Lets the user pan and pinch-zoom a picture under a centred crop frame and save the framed part
 * as an image file. The picture's placement lives in one Matrix, imageMatrix. fitImage sets it to
 * the cover-fit once per size, picture or frame (tracked by initialized), and zoom and drags then
 * post changes onto it, each followed by keepCovered. onDraw dims all outside focusRect with an
 * even-odd path. saveBitmapToFile maps focusRect back through the inverse matrix to cut the source
 * bitmap, then writes it on a worker thread and reports on the main thread.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image cropper: the picture can be moved and zoomed under a fixed focus frame (a circle or a
 * rectangle of focusWidth x focusHeight, centred); the rest is dimmed. The picture always covers
 * the frame. saveBitmapToFile writes the part inside the frame to a file in the background.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    /**
     * zoom keeps the scale between the cover-fit scale (minScale) and four times it.
     */
    private static final float MAX_SCALE = 4f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF focusRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScaleGestureDetector scaleDetector;
    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth = 250;
    private int focusHeight = 250;
    private float lastX;
    private float lastY;
    /**
     * True from a one-finger ACTION_DOWN until a second finger lands or the gesture ends, so no
     * pan follows a pinch in the same gesture.
     */
    private boolean dragging;
    /**
     * Whether imageMatrix holds the fit for the current size, picture and frame. setImageBitmap,
     * the frame setters and a layout change clear it, so the next fitImage recomputes.
     */
    private boolean initialized;
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type is what makes setImageMatrix decide where the picture is drawn.
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(Color.parseColor("#AF000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                // Returning true makes the detector measure the next factor from this event, so
                // each call zooms by the step since the last one.
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        this.focusStyle = style;
        invalidate();
    }

    public void setFocusWidth(int width) {
        this.focusWidth = width;
        initialized = false;
        requestLayout();
    }

    public void setFocusHeight(int height) {
        this.focusHeight = height;
        initialized = false;
        requestLayout();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Cleared before the new drawable is set so fitImage below refits it; if the view has no
        // size yet, fitImage returns and onLayout fits later.
        initialized = false;
        super.setImageBitmap(bm);
        fitImage();
    }

    /**
     * bitmap turned clockwise by degree; the same bitmap when degree is 0.
     */
    public Bitmap rotate(Bitmap bitmap, int degree) {
        // Any multiple of 360, 0 included, returns the input itself. Otherwise the result is a new
        // bitmap of the rotated bounds, e.g. 400x300 at 90 becomes 300x400.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real change of bounds discards the user's pan and zoom; other layout passes reach
        // fitImage with initialized set and keep them.
        if (changed) {
            initialized = false;
        }
        fitImage();
    }

    /**
     * Centres the picture under the frame at the smallest zoom that covers it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (initialized || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // focusRect is set before the size check below, so the frame is still drawn for a drawable
        // without an intrinsic size.
        focusRect.set(cx - focusWidth / 2f, cy - focusHeight / 2f, cx + focusWidth / 2f, cy + focusHeight / 2f);
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        // With a 1080x1920 view and a 250x250 frame, focusRect is (415, 835, 665, 1085). A
        // 1000x500 picture gets max(0.25, 0.5) = 0.5, shows as 500x250 and is shifted by (290,
        // 835), just filling the frame's height.
        float scale = minScale(dw, dh);
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(cx - dw * scale / 2f, cy - dh * scale / 2f);
        setImageMatrix(imageMatrix);
        initialized = true;
        invalidate();
    }

    private float minScale(int dw, int dh) {
        return Math.max(focusRect.width() / dw, focusRect.height() / dh);
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // MSCALE_X is the zoom because the matrix only gets uniform scales and translations.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float px, float py) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float scale = currentScale();
        float min = minScale(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // For example, min 0.5, current 1.8 and factor 1.2 give 2.16, capped to 2.0, so the matrix
        // scales by 2.0 / 1.8 ≈ 1.11 about the pinch point.
        float target = Math.max(min, Math.min(scale * factor, min * MAX_SCALE));
        float applied = target / scale;
        imageMatrix.postScale(applied, applied, px, py);
        keepCovered();
    }

    /**
     * Moves the picture back so that it covers the whole frame.
     */
    private void keepCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // The scale never drops below minScale, so the picture is at least as large as the frame
        // and only one edge per axis can lie inside it. For example, a left edge at 430 against a
        // frame left of 415 gives dx = -15.
        if (image.left > focusRect.left) {
            dx = focusRect.left - image.left;
        } else if (image.right < focusRect.right) {
            dx = focusRect.right - image.right;
        }
        if (image.top > focusRect.top) {
            dy = focusRect.top - image.top;
        } else if (image.bottom < focusRect.bottom) {
            dy = focusRect.bottom - image.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without a picture the view does not claim the gesture, so touches go elsewhere.
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends panning for the rest of this gesture and the pinch takes
                // over.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovered();
                }
                // Updated on every move, panned or not, so a later pan never jumps by a stale
                // delta.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect.isEmpty()) {
            return;
        }
        maskPath.reset();
        // With EVEN_ODD the frame shape inside the full-view rectangle becomes a hole, so only the
        // outside is dimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusStyle == Style.CIRCLE) {
            // The circle fits the shorter side; a 250x200 frame gives radius 100, and the rest of
            // that rectangle is dimmed too.
            float radius = Math.min(focusRect.width(), focusRect.height()) / 2f;
            maskPath.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, borderPaint);
        } else {
            maskPath.addRect(focusRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * Writes the part of the picture inside the frame, scaled to expectWidth x expectHeight, to
     * file (JPEG; PNG with a transparent outside for a circle unless isSaveRectangle); the listener
     * hears the outcome on the main thread.
     */
    public void saveBitmapToFile(final File file, final int expectWidth, final int expectHeight, final boolean isSaveRectangle) {
        // Cropping runs on the calling thread while imageMatrix and focusRect match what is shown;
        // only writing goes to the worker thread, and a null crop is reported as an error.
        final Bitmap cropped = cropFocusBitmap(expectWidth, expectHeight, isSaveRectangle);
        new Thread(() -> {
            boolean ok = cropped != null && writeBitmap(cropped, file, focusStyle == Style.CIRCLE && !isSaveRectangle);
            mainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onBitmapSaveSuccess(file);
                } else {
                    listener.onBitmapSaveError(file);
                }
            });
        }).start();
    }

    private Bitmap cropFocusBitmap(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || focusRect.isEmpty() || expectWidth <= 0 || expectHeight <= 0) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        if (!imageMatrix.invert(inverse)) {
            return null;
        }
        RectF area = new RectF(focusRect);
        // With the fit above (scale 0.5, shift 290, 835), the frame (415, 835, 665, 1085) maps to
        // source pixels (250, 0, 750, 500).
        inverse.mapRect(area);
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        // The width and height are clipped to what remains of the bitmap past left and top, so the
        // cut never reaches beyond its edges.
        int width = Math.min(source.getWidth() - left, Math.round(area.width()));
        int height = Math.min(source.getHeight() - top, Math.round(area.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap part = Bitmap.createBitmap(source, left, top, width, height);
        // The crop is stretched to the requested size, so a request with a different aspect ratio
        // from the frame distorts the picture.
        Bitmap scaled = Bitmap.createScaledBitmap(part, expectWidth, expectHeight, true);
        if (focusStyle != Style.CIRCLE || isSaveRectangle) {
            return scaled;
        }
        Bitmap circle = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An opaque disk is drawn first; SRC_IN then keeps the picture only where the disk is,
        // leaving the corners transparent.
        canvas.drawCircle(expectWidth / 2f, expectHeight / 2f, Math.min(expectWidth, expectHeight) / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaled, 0, 0, paint);
        return circle;
    }

    private static boolean writeBitmap(Bitmap bitmap, File file, boolean png) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG; PNG is lossless and ignores it.
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
