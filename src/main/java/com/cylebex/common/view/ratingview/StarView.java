/*
 * Draws one star bitmap, lit or unlit, centered in the view, and implements
 * OnStarCountChangeListener so a rating row can switch it by score. Its level, read from XML, is
 * the count at which it lights; onStarCountChanged compares the count with the level and redraws
 * only when the lit state changes.
 */
package com.cylebex.common.view.ratingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cylebex.common.R;

public class StarView extends View implements RatingView.OnStarCountChangeListener {

    /**
     * These fields are static, so every instance draws the same bitmaps; each new instance decodes
     * them again and replaces them.
     */
    public static Bitmap starBitmap;
    public static Bitmap litStarBitmap;
    public Paint paint;
    public Matrix matrix;

    public int offsetY;
    public int offsetX;

    public boolean selected = false;
    /**
     * The count at which this star lights; 0, the default, never lights.
     */
    public int level;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
        // 第二个参数用来解析出除系统属性外的自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarView);
        // 获取integerRsId对应的整数，第二个参数是未指定时的默认值
        level = ta.getInteger(R.styleable.StarView_level, 0);
        ta.recycle();
    }

    public final void initResources() {
        starBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_rating_star);
        litStarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_rating_star_colored);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is drawn at its own size, and only the offsets position it.
        canvas.drawBitmap(selected ? litStarBitmap : starBitmap, offsetX, offsetY, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        matrix.setScale(
                starBitmap.getWidth() / (float) getMeasuredWidth(),
                starBitmap.getHeight() / (float) getMeasuredHeight()
        );
        // Centers the bitmap: a 60 px tall view with a 40 px bitmap gives offsetY 10; a bitmap
        // larger than the view gives a negative offset.
        offsetY = Math.round((getMeasuredHeight() - starBitmap.getHeight()) / 2F);
        offsetX = Math.round((getMeasuredWidth() - starBitmap.getWidth()) / 2F);
    }

    @Override
    public void onStarCountChanged(String dimensionName, int starCount) {
        // With level 3, a count of 3 or 4 lights the star and a count of 2 dims it.
        boolean sel = level > 0 && starCount >= level;
        // Redraws only when the lit state changes.
        if (selected != sel) {
            selected = sel;
            invalidate();
        }
    }

}
