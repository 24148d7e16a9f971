/*
 * Shows a crop frame over a bitmap and cuts the framed part out. crop builds a HighlightView in
 * bitmap pixel coordinates and hands it to the CropImageView, which draws it and feeds drag deltas
 * back through moveBy and growBy; those two change one shared RectF in place. cropAndSave then
 * copies the framed pixels into a new bitmap, masked to a circle when cropCircle is set, and
 * saveToLocal writes a bitmap to the cache directory. crop must run before cropAndSave, because
 * mCropHighlight is set only in crop.
 */
package com.minonix.rtoyapp.common.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops a picture shown in a CropImageView: a frame (square when fixAspectRatio, round when
 * cropCircle) no smaller than minRect bitmap pixels, cut out by cropAndSave and written to the
 * cache folder by saveToLocal.
 */
public class CropImage {
    private final Context context;
    private final CropImageView imageView;
    private final int minRect;
    private final boolean fixAspectRatio;
    private final boolean cropCircle;
    /**
     * Set by crop and shared with the view as its highlight, so both see the same live frame.
     */
    public HighlightView mCropHighlight;

    public CropImage(Context context, CropImageView imageView, int minRect, boolean fixAspectRatio, boolean cropCircle) {
        this.context = context;
        this.imageView = imageView;
        this.minRect = minRect;
        this.fixAspectRatio = fixAspectRatio;
        this.cropCircle = cropCircle;
    }

    /**
     * Puts the frame in the middle of bitmap, four fifths of its shorter side.
     */
    public void crop(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The frame side is the larger of four fifths of the shorter side and minRect, but never
        // more than the shorter side. For example, with w=1000, h=800 and minRect=100, the values
        // are min(100,800)=100 and 800*4/5=640, so side=640 and the rect is 180,80 to 820,720.
        int side = Math.max(Math.min(minRect, Math.min(w, h)), Math.min(w, h) * 4 / 5);
        RectF rect = new RectF((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        // bounds is the whole bitmap, so moveBy and growBy clamp the frame to the picture.
        mCropHighlight = new HighlightView(new RectF(0, 0, w, h), rect);
        // invalidate makes the view redraw with the new frame.
        imageView.highlight = mCropHighlight;
        imageView.invalidate();
    }

    public Bitmap cropAndSave(Bitmap bitmap) {
        // The frame is rounded to whole pixels. The bitmap passed here must be the one given to
        // crop, because the frame is in its coordinates.
        Rect r = mCropHighlight.getCropRect();
        Bitmap out = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (cropCircle) {
            // The circle is drawn with the paint's default opaque colour and acts as a mask. After
            // SRC_IN is set, the bitmap shows only where the circle has pixels, so the corners
            // stay transparent. The xfermode has to be set after the circle is drawn and before
            // drawBitmap.
            canvas.drawCircle(r.width() / 2f, r.height() / 2f, Math.min(r.width(), r.height()) / 2f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        // Copies the framed region to the top-left of out at a 1:1 scale.
        canvas.drawBitmap(bitmap, r, new Rect(0, 0, r.width(), r.height()), paint);
        return out;
    }

    /**
     * Writes the picture as a PNG to the cache folder and gives its path (null when it fails).
     */
    public String saveToLocal(Bitmap bitmap) {
        // The timestamp in the name gives each save its own file.
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Any IOException, including one on close, deletes the partial file and returns null.
            file.delete();
            return null;
        }
    }

    /**
     * The crop frame in bitmap coordinates, kept inside the picture.
     */
    public class HighlightView {
        private final RectF bounds;
        /**
         * Changed in place by moveBy and growBy. getRect hands this same object to the view for
         * hit-testing.
         */
        private final RectF rect;
        private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shade = new Paint();

        HighlightView(RectF bounds, RectF rect) {
            this.bounds = bounds;
            this.rect = rect;
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(3);
            outline.setColor(Color.WHITE);
            shade.setColor(0x88000000);
        }

        RectF getRect() {
            return rect;
        }

        public Rect getCropRect() {
            return new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        }

        void moveBy(float dx, float dy) {
            // Each delta is clamped so that no edge leaves bounds. For example, with left=180 and
            // dx=-300, dx becomes max(0-180, min(180, -300)) = -180, so the frame stops at the
            // left edge.
            dx = Math.max(bounds.left - rect.left, Math.min(bounds.right - rect.right, dx));
            dy = Math.max(bounds.top - rect.top, Math.min(bounds.bottom - rect.bottom, dy));
            rect.offset(dx, dy);
        }

        void growBy(float dx, float dy) {
            // For a square frame, both axes take the delta with the larger magnitude, so a mostly
            // sideways drag still resizes.
            if (fixAspectRatio) {
                dx = dy = Math.abs(dx) > Math.abs(dy) ? dx : dy;
            }
            // Only right and bottom move; left and top stay fixed. Each edge is kept at least
            // minRect from the opposite edge and no further out than bounds.
            float right = Math.max(rect.left + minRect, Math.min(bounds.right, rect.right + dx));
            float bottom = Math.max(rect.top + minRect, Math.min(bounds.bottom, rect.bottom + dy));
            if (fixAspectRatio) {
                // Takes the shorter side so the frame stays square. For example, the 640 frame at
                // 180,80 with dx=150 gives right=min(1000,970)=970 and bottom=min(800,870)=800, so
                // side=min(790,720)=720.
                float side = Math.min(right - rect.left, bottom - rect.top);
                right = rect.left + side;
                bottom = rect.top + side;
            }
            rect.right = right;
            rect.bottom = bottom;
        }

        void draw(Canvas canvas, Matrix matrix) {
            RectF screen = new RectF();
            // The frame is stored in bitmap pixels, and the view's matrix maps it to screen
            // pixels.
            matrix.mapRect(screen, rect);
            Path path = new Path();
            if (cropCircle) {
                path.addOval(screen, Path.Direction.CW);
            } else {
                path.addRect(screen, Path.Direction.CW);
            }
            int w = canvas.getWidth();
            int h = canvas.getHeight();
            // Four bands shade everything outside the frame's bounding box. With cropCircle, the
            // corners between the oval and the box are not shaded.
            canvas.drawRect(0, 0, w, screen.top, shade);
            canvas.drawRect(0, screen.bottom, w, h, shade);
            canvas.drawRect(0, screen.top, screen.left, screen.bottom, shade);
            canvas.drawRect(screen.right, screen.top, w, screen.bottom, shade);
            canvas.drawPath(path, outline);
        }
    }
}
