/*
 * Glide transformation that paints the source through a BitmapShader into a same-sized bitmap as a
 * rounded rectangle inset by margin, then squares off the corners cornerType leaves sharp. ALL
 * rounds all four corners, TOP the two top ones, TOP_LEFT only top-left and BOTTOM_LEFT only
 * bottom-left. equals, hashCode and updateDiskCacheKey all use radius, margin and cornerType, so
 * Glide treats transformations with the same three as one.
 */
package com.cylebex.enlighten.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds some corners of the image by radius pixels, inside a margin
 * of margin pixels.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.cylebex.enlighten.view.RoundedCornersTransformation";

    public enum CornerType {
        ALL, TOP, TOP_LEFT, BOTTOM_LEFT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the input's size. With alpha on, the margin band and the cut corners
        // stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float left = margin;
        float top = margin;
        float right = width - margin;
        float bottom = height - margin;
        // For example, width 200, height 100, margin 10 and radius 20 give the shape (10, 10, 190,
        // 90) with 20 px corner arcs.
        canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
        // Square off the corners that stay sharp.
        boolean topLeft = true;
        boolean topRight = cornerType == CornerType.ALL || cornerType == CornerType.TOP;
        boolean bottomLeft = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM_LEFT;
        boolean bottomRight = cornerType == CornerType.ALL;
        if (cornerType == CornerType.BOTTOM_LEFT) {
            topLeft = false;
        }
        // Each square is radius x radius at that corner of the inset rectangle, filled by the same
        // shader, so it restores the pixels the arc cut away. For example, the top-right square is
        // (170, 10, 190, 30).
        if (!topLeft) {
            canvas.drawRect(new RectF(left, top, left + radius, top + radius), paint);
        }
        if (!topRight) {
            canvas.drawRect(new RectF(right - radius, top, right, top + radius), paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(new RectF(left, bottom - radius, left + radius, bottom), paint);
        }
        if (!bottomRight) {
            canvas.drawRect(new RectF(right - radius, bottom - radius, right, bottom), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the three values as text; for example, radius 20, margin 10
        // and ALL give ID + "2010ALL".
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return radius == other.radius && margin == other.margin && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Equal objects give equal sums, as equals requires; for example, radius 20, margin 10 and
        // TOP add 20000 + 1000 + 1 to ID.hashCode().
        return ID.hashCode() + radius * 1000 + margin * 100 + cornerType.ordinal();
    }
}
