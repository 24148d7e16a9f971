/*
 * Draws a circular reading-progress ring inside an icon-font text view, or shows a glyph instead.
 * updateProgress stores a percentage and invalidates. onDraw draws an orange arc plus a faint
 * remainder when progress is positive or progress mode is on, switches the text to the end glyph
 * at 100 or more, and otherwise restores the start glyph. onSizeChanged fits the arc to a centered
 * square, and the setText override keeps startIconString in step with any non-end text.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.common.utils.ScreenUtils;

public class ReadingIconView extends IconFontTextView {
    /**
     * One stroke width shared by all instances, computed once when the class loads.
     */
    private static final int strokeWidth = ScreenUtils.dp2px(3);
    private Paint paint;
    private RectF arcRect;
    private float radius;
    private int progress;
    //是否自动完成最后一个状态
    private boolean autoCompleteEnable = true;
    //添加小的半径
    private boolean correctRadius = false;
    private String startIconString;
    private String endIconString;
    private boolean needProgress;

    public ReadingIconView(Context context) {
        this(context, null);
    }

    public ReadingIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadingIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReadingIconView);
        // Index 0 of the styleable array, defaulting to true, so progress mode is on unless the
        // attribute turns it off.
        needProgress = array.getBoolean(0, true);
        array.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.base_orange));
        arcRect = new RectF();
        // Half the stroke width, used as the inset that keeps the stroke inside the view bounds.
        radius = strokeWidth / 2f;
        startIconString = getText().toString();
        endIconString = getContext().getString(R.string.icon_reading_complete);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In ring mode super.onDraw is not called, so the glyph text is hidden while the ring is
        // drawn.
        if (progress > 0 || needProgress) {  //进度大于0或者需要显示为进度条形式
            if (progress >= 100 && autoCompleteEnable) {    //进度达到100,显示全部完成的状态
                // setText triggers a redraw, so the first pass only swaps the text and the next
                // pass draws the end glyph.
                if (TextUtils.equals(getText(), endIconString)) {
                    super.onDraw(canvas);
                } else {
                    setText(endIconString);
                }
                return;
            }
            paint.setAlpha(255);

            //计算 1 / 100 进度时对应的 角度度数
            float startAngle = 360f * 1 / 100;
            //计算当前进度对应的 角度度数
            float currentSweepAngle = startAngle * progress;

            float left = arcRect.left;
            float right = arcRect.right;
            float top = arcRect.top;
            float bottom = arcRect.bottom;
            // Shrinks the ring by 8 raw pixels per side, not dp.
            if (correctRadius) {
                left = left + 8;
                right = right - 8;
                top = top + 8;
                bottom = bottom - 8;
            }

            //绘制当前进度橙色圆弧
            canvas.drawArc(left,
                    top,
                    right,
                    bottom,
                    -90, currentSweepAngle, false, paint);

            paint.setAlpha(38);
            //计算当前进度剩余度数
            float remainAngle = 360 - currentSweepAngle;

            //绘制剩余部分，淡橙色
            canvas.drawArc(left,
                    top,
                    right,
                    bottom,
                    -90, -remainAngle, false, paint);

        }else {
            // The same two-pass swap as above, restoring the start glyph.
            if (TextUtils.equals(getText(), startIconString)) {
                super.onDraw(canvas);
            } else {
                setText(startIconString);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Centers a square on the longer axis; e.g. w 100, h 60 and radius 4.5 give space 20 and
        // rect (24.5, 4.5, 75.5, 55.5).
        if (w > h) {
            int space = (w - h) / 2;
            arcRect.set(radius + space,
                    radius,
                    w - radius - space,
                    h - radius);
        } else if (h > w) {
            int space = (h - w) / 2;
            arcRect.set(radius,
                    radius + space,
                    w - radius,
                    h - radius - space);
        } else {
            arcRect.set(radius,
                    radius,
                    w - radius,
                    h - radius);
        }

    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // Keeps the ring color matching the text color.
        paint.setColor(color);
    }

    public void setCorrectRadius(boolean correctRadius) {
        this.correctRadius = correctRadius;
    }

    public void setAutoCompleteEnable(boolean autoCompleteEnable) {
        this.autoCompleteEnable = autoCompleteEnable;
    }

    public void updateProgress(int progress) {
        this.progress = progress;
        // No clamping: any value is stored as given and handled by onDraw's thresholds.
        invalidate();
    }

    public void needProgress(boolean needProgress) {
        this.needProgress = needProgress;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Any text other than the end icon becomes the icon restored when there is no progress.
        if (!TextUtils.equals(text, endIconString)) {
            startIconString = text.toString();
        }
    }

    public void setStartIconString(String startIconString) {
        this.startIconString = startIconString;
    }

    /**
     * Changes only which text counts as the end glyph; the current text is not updated until a
     * draw reaches 100.
     */
    public void setEndIconStr(String str) {
        this.endIconString = str;
    }
}
