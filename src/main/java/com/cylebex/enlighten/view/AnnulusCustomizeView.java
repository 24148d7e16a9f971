/*
 * Draws a circular progress indicator: a background ring, then either a filled sector or a stroked
 * arc for the current progress starting at twelve o'clock, and optionally the percentage in the
 * centre. Styling comes from XML attributes read once in the constructor, which also measures the
 * height of the percent sign for centring the label. setProgress stores the new value and asks for
 * a redraw through postInvalidate, so it can be called off the UI thread.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.cylebex.enlighten.R;

public class AnnulusCustomizeView extends View {
    /**
     * Values for drawStyle; any other value draws only the background ring.
     */
    public final static int FILL = 0;//实心
    public final static int STROKE = 1;//空心

    public int textColor;//文本颜色
    public int textSize;//文本大小
    public int textVisible;//文本显示 1=不显示，其他=显示
    public int progressColor;//进度条颜色
    public int backgroundColor;//背景颜色
    public int strokeWidth;//进度条宽度
    public int progress = 0;//%进度
    public int drawStyle;//绘制样式
    /**
     * Divisor for both the sweep angle and the percentage, so it must not be zero.
     */
    public int maxProgress = 100;//最大进度
    public Paint paint;//画笔
    /**
     * Bounds of the percent sign at the configured textSize, measured once; changing textSize
     * later does not update it.
     */
    public Rect textBounds;

    public AnnulusCustomizeView(Context context) {
        this(context, null);
    }

    public AnnulusCustomizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnulusCustomizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AnnulusCustomizeView, defStyleAttr, 0);
        // Only attributes actually set in XML are visited, so the defaults passed to getColor and
        // the other getters are effectively unused. Unset attributes keep the field defaults, for
        // example textSize 0, drawStyle 0 (FILL) and textVisible 0 (text shown).
        int arrLength = typedArray.getIndexCount();
        for (int i = 0; i < arrLength; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.AnnulusCustomizeView_progress_color://设置进度条颜色
                    progressColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.AnnulusCustomizeView_text_color://设置文本颜色
                    textColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.AnnulusCustomizeView_background_color://设置背景颜色
                    backgroundColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.AnnulusCustomizeView_stroke_width://设置进度条宽度
                    strokeWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.AnnulusCustomizeView_text_size://设置文本大小
                    textSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.AnnulusCustomizeView_progress://设置进度条%值
                    progress = typedArray.getInt(attr, 10);
                    break;
                case R.styleable.AnnulusCustomizeView_is_text_visible://文本是否显示
                    textVisible = typedArray.getInt(attr, 1);
                    break;
                case R.styleable.AnnulusCustomizeView_draw_style://绘制样式
                    drawStyle = typedArray.getInt(attr, 1);
                    break;
            }
        }
        // Recycled once every value has been copied into fields; the TypedArray must not be read
        // after this.
        typedArray.recycle();
        paint = new Paint();
        textBounds = new Rect();

        paint.setTextSize(textSize);
        paint.getTextBounds("%", 0, 1, textBounds);
    }

    /**
     * Shares the instance lock with setProgress.
     */
    public synchronized int getmProgress() {//多线程获取查询进度
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width alone gives both centre coordinates, so the drawing assumes a square view. Taking
        // off half the stroke keeps the ring inside the bounds: with width 200 and strokeWidth 20
        // the centre is 100 and the radius 90, so the stroke covers 80 to 100 from the centre.
        int center = getWidth() / 2;//获取圆心坐标
        int radius = center - strokeWidth / 2;//获取半径
        paint.setAntiAlias(true);//抗锯齿
        paint.setStrokeWidth(strokeWidth);//设置圆环宽度
        paint.setStyle(Paint.Style.STROKE);//设置画笔样式
        paint.setColor(backgroundColor);//设置画笔颜色
        canvas.drawCircle(center, center, radius, paint);//画出圆圈

        //设置进度条上的颜色。
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        switch (drawStyle) {
            case FILL://画出一个扇形
                paint.setStyle(Paint.Style.FILL);
                // The oval is grown by half a stroke so the sector reaches the ring's outer edge.
                // The sweep uses integer maths: progress 25 of 100 gives 9000 / 100 = 90 degrees,
                // drawn clockwise from -90, the top.
                canvas.drawArc(new RectF(center - radius - strokeWidth / 2, center - radius - strokeWidth / 2, center + radius + strokeWidth / 2, center + radius + strokeWidth / 2),
                        -90, (progress * 360) / maxProgress, true, paint);
                break;
            case STROKE://画出一段圆弧
                paint.setStyle(Paint.Style.STROKE);
                RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
                canvas.drawArc(oval, -90, (progress * 360) / maxProgress, false, paint);
                break;
        }
        // Any value other than 1 shows the label.
        if (textVisible == 1) {//不显示
            return;
        }
        // The percentage is truncated, so progress 1 of 3 shows 33%.
        int percent = (int) (((float) progress / (float) maxProgress) * 100);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);

        float textLength = paint.measureText(percent + "%");//测量文本长度
        // Shifting left by half the text width and down by half the percent-sign height centres
        // the label on the circle's middle.
        canvas.drawText(percent + "%", center - textLength / 2, center + textBounds.height() / 2, paint);

    }

    /**
     * The new value is stored before the worker thread starts; that thread only calls
     * postInvalidate, which posts the redraw to the UI thread.
     */
    public synchronized void setProgress(int progress) {//多线程更新进度
        this.progress = progress;
        new Thread() {//开启线程更新进度
            @Override
            public void run() {
                int current = AnnulusCustomizeView.this.progress;
                postInvalidate();
            }
        }
                .start();
    }
}
