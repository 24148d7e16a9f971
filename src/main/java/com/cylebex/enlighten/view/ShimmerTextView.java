/*
 * Draws a text view over a rounded gradient fill, with an optional diagonal highlight band that
 * sweeps across it. onLayout reads the size once and builds the base gradient, the highlight
 * gradient and the drawing rectangle. The first onDraw then builds the animator, which needs that
 * width. On each frame the animator shifts the highlight gradient sideways through its local
 * matrix and asks for a redraw. Calling startShimmer(true) before the animator exists sets
 * pendingStart, and initAnimator starts the sweep as soon as it is built.
 */
package com.cylebex.enlighten.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.cylebex.enlighten.R;

/**
 * handy shimmer text view
 */
public class ShimmerTextView extends AppCompatTextView {
    public int cornerRadius;
    public LinearGradient baseGradient, shimmerGradient;
    public Matrix gradientMatrix;
    public Paint shimmerPaint, basePaint;
    public ValueAnimator animator;

    public int viewWidth;
    public int viewHeight;
    public int shimmerColor;
    public int translateX = 0;
    public RectF bounds;
    public boolean pendingStart = false;
    public boolean shimmerStopped = true;

    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final int DEFAULT_DPI = 0;
        final int defaultCornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DPI,
                context.getResources().getDisplayMetrics());

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerTextView);
        // Indexes 0 and 1 are the first two entries of the ShimmerTextView styleable array. If
        // they are not set, the radius is 0 px, because DEFAULT_DPI is 0 dp, and the colour falls
        // back to the parsed literal.
        cornerRadius = a.getDimensionPixelOffset(0, defaultCornerRadius);
        shimmerColor = a.getColor(1, Color.parseColor("#80FFFFFF"));
        a.recycle();

        initPaints();
    }

    public final void initPaints() {
        shimmerPaint = new Paint();
        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        shimmerPaint.setAntiAlias(true);

    }

    public final void initAnimator() {
        // The animator is built only once, so its range stays fixed at the width seen when it was
        // built.
        if (animator != null) {
            return;
        }
        // The band starts 100 px left of the view and ends at its right edge; for a view 300 px
        // wide, each 1400 ms cycle runs from -100 to 300.
        animator = ValueAnimator.ofInt(-100, viewWidth);

        animator.setDuration(1400);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 0.1f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // A hidden view skips the update, so translateX keeps its last value until the
                // view is visible again.
                if (getVisibility() != VISIBLE) return;
                translateX = (int) valueAnimator.getAnimatedValue();
                if (gradientMatrix != null) {
                    gradientMatrix.setTranslate(translateX, 0);
                }
                if (shimmerGradient != null) {
                    shimmerGradient.setLocalMatrix(gradientMatrix);
                }
                postInvalidate();
            }
        });
        if (pendingStart) {
            pendingStart = false;
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // bounds is created in onLayout, so a layout pass must happen before the first draw.
        if (getBackground() == null) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, basePaint);
        }

        if (!shimmerStopped) {
            shimmerPaint.setShader(shimmerGradient);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shimmerPaint);
        } else {
            shimmerPaint.clearShadowLayer();
        }

        // Text is drawn after both fills so it stays on top. initAnimator runs here because
        // viewWidth is only known after layout.
        super.onDraw(canvas);
        initAnimator();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each size is read only while it is still zero, so the gradients and bounds keep the
        // first measured size and are not rebuilt on a resize.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
        }
        if (viewHeight == 0) {
            viewHeight = getMeasuredHeight();
            int[] baseColors = {0xFFFFBC00, 0xFFFF8700};
            float[] stops = {0f, 0.3f, 0.3f};
        /*LinearGradient(float x0, float y0, float x1, float y1, int[] colors, float[] stops, TileMode mode)
        x0, y0, x1, y1分别是渐变的两个点的坐标， colors是一个数组，这个渐变的颜色数组。positions一般定为null*/
            baseGradient = new LinearGradient(0, 0, 0, viewHeight, baseColors, null, Shader.TileMode.CLAMP);
            basePaint.setShader(baseGradient);
            //闪动的渐变色
            int[] colors = {0x00FFFFFF, shimmerColor, 0x00FFFFFF};
            // With stops 0, 0.3 and 0.3, the band goes from the first colour to shimmerColor over
            // the first 30% of the diagonal, then switches at once to the last colour.
            shimmerGradient = new LinearGradient(0, 0, viewWidth, viewHeight, colors, stops, Shader.TileMode.CLAMP);
            shimmerPaint.setShader(shimmerGradient);
            gradientMatrix = new Matrix();
            bounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public void startShimmer(boolean isPlaying) {
        // With no animator yet, invalidate forces an onDraw; its call to initAnimator sees
        // pendingStart and starts the sweep.
        if (isPlaying && animator == null) {
            pendingStart = isPlaying;
            shimmerStopped = false;
            invalidate();
        } else if (isPlaying) {
            startShimmer();
        } else {
            stopShimmer();
        }
    }

    public void startShimmer() {
        // isStarted stops a sweep that is already running from being restarted.
        if (animator != null && !animator.isStarted()) {
            shimmerStopped = false;
            animator.start();
        }
    }

    public void stopShimmer() {
        // Cancelling leaves shimmerStopped false, so the band stays drawn at its last position;
        // clearShimmer also hides it.
        if (animator != null) {
            animator.cancel();
        }
    }

    public void clearShimmer() {
        if (animator != null) {
            animator.cancel();
            shimmerStopped = true;
            invalidate();
        }
    }
}
