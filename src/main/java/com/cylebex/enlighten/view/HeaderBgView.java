/*
 * Draws a header background: an orange vertical gradient over the whole view, with a semicircle
 * bitmap stretched across the bottom edge. Paints and the bitmap are built once at construction,
 * onMeasure positions the bitmap, and onDraw paints the gradient first so the bitmap lands on top.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cylebex.enlighten.R;
import com.cylebex.common.utils.ScreenUtils;

public class HeaderBgView extends View {
    // 渐变图高度
    private static final int GRADIENT_HEIGHT = ScreenUtils.dp2px(110f);

    // 渐变色
    public static final int BEGIN_COLOR = 0xFFFFBC00;
    private static final int END_COLOR = 0xFFFF8700;

    private Paint gradientPaint, bitmapPaint;
    private Bitmap bgBitmap;
    private Rect bgRect;

    public HeaderBgView(Context context) {
        this(context, null);
    }

    public HeaderBgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        // With CLAMP, rows below GRADIENT_HEIGHT are filled solid with END_COLOR, so a taller view
        // still has an even lower area.
        LinearGradient linearGradient = new LinearGradient(0f, 0f, 0, GRADIENT_HEIGHT,
                BEGIN_COLOR, END_COLOR, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 初始化背景图
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_bottom_semi_circle);
        bgRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        // Bottom-aligns the bitmap at its native pixel height and stretches it to the measured
        // width; for example, a measured height of 300 and a bitmap height of 80 give a rectangle
        // from y 220 to 300.
        bgRect.set(0, height - bgBitmap.getHeight(), getMeasuredWidth(), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画背景渐变矩形
        canvas.drawRect(0f, 0f, getRight(), getBottom(), gradientPaint);

        // 画背景图
        canvas.drawBitmap(bgBitmap, null, bgRect, bitmapPaint);
    }
}
