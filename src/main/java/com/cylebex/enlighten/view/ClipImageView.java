/*
 * Image view that, once laid out, scales a MATRIX-type drawable uniformly so it covers the padded
 * content area, with any overflow running past the right or bottom edge.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ClipImageView extends AppCompatImageView {
    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Posted so it runs after the first layout, when getWidth and getHeight are known. It runs
        // only once, so a drawable or scale type set later is not rescaled.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (getScaleType() == ImageView.ScaleType.MATRIX && getDrawable() != null) {
                    int drawableWidth = getDrawable().getIntrinsicWidth();
                    int drawableHeight = getDrawable().getIntrinsicHeight();

                    int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

                    // Cross-multiplying compares the drawable's aspect ratio with the view's
                    // without division. A 200x100 drawable in a 100x100 area gives 20000 against
                    // 10000, so it is scaled to the height (scale 1) and its width overflows; a
                    // 100x200 drawable is scaled to the width instead.
                    int widthFactor = drawableWidth * viewHeight;
                    int heightFactor = drawableHeight * viewWidth;
                    float scale;
                    if (widthFactor > heightFactor) {
                        scale = (float) viewHeight / drawableHeight;
                    } else {
                        scale = (float) viewWidth / drawableWidth;
                    }

                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);

                    // Both offsets evaluate to 0 here, so the scaled image stays pinned to the
                    // content area's top-left.
                    float tempTranslateX = 0;
                    float dx = Math.round((viewWidth - drawableWidth * scale) * tempTranslateX);
                    float dy = Math.round(Math.abs(viewHeight - drawableHeight * scale) * 0);
                    matrix.postTranslate(dx, dy);

                    setImageMatrix(matrix);
                }
            }
        });
    }
}
