/*
 * Icon-font text view that draws a progress pie from a fraction between 0 and 1, or shows a
 * full-state icon at 1. onMeasure sizes the view and derives the radius and the two arc rectangles
 * that onDraw needs, so drawing depends on measuring having run. setPercent stores the fraction,
 * redraws and switches between the pie and the icon-plus-oval-background form. The filled share is
 * drawn clockwise from the top in one colour and the remainder in a lighter one.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * @description 饼图
 */
public class PieChatView extends IconFontTextView {

    private Paint paint;
    private String fullIcon;
    /**
     * Used as the preferred radius in the first measure; onMeasure then overwrites it with the
     * radius that fits.
     */
    private int radius = 200;
    private float percent;

    private RectF remainderRect;
    private RectF percentRect;

    public PieChatView(Context context) {
        this(context, null);
    }

    public PieChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Glyph from the icon font shown as text when the percent is full.
        fullIcon = "\ue6ad";
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    private void drawPie(Canvas canvas) {

        float startAngle = 0f;
        float sweetAngle = 0f;

        // Converts the fraction to degrees; e.g. 0.25 gives 90.
        float drawPercent = percent * 360;

        paint.setColor(Color.parseColor("#ff8700"));
        // Starting at -90 puts the arc at the top, since arc angles run clockwise from the right;
        // over 10 degrees one degree is trimmed, so 0.25 sweeps 89.
        canvas.drawArc(percentRect, startAngle - 90, drawPercent > 10 ? drawPercent - 1 : drawPercent, true, paint);
        startAngle = startAngle + drawPercent;
        // The remainder starts where the filled part ended; for 0.25 it starts at 0 and sweeps
        // 270, trimmed to 269.
        sweetAngle = (1 - percent) * 360;

        paint.setColor(Color.parseColor("#ffcf99"));
        canvas.drawArc(remainderRect, startAngle - 90, drawPercent > 10 ? sweetAngle - 1 : sweetAngle, true, paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin to the centre of the padded content area, matching the rectangles
        // centred on 0,0 in onMeasure.
        canvas.translate((getWidth() + getPaddingLeft() - getPaddingRight()) / 2,
                (getHeight() + getPaddingTop() - getPaddingBottom()) / 2);

        //画饼图
        if (percent != 1f) {
            drawPie(canvas);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact size the view asks for twice the radius plus padding, e.g. 400 plus
            // padding on the first measure.
            int expect = radius * 2 + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                // Under AT_MOST the request is capped by the space offered, e.g. 300 when only 300
                // is given.
                width = Math.min(expect, width);
            } else {
                width = expect;
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            int expect = radius * 2 + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(expect, height);
            } else {
                height = expect;
            }
        }

        setMeasuredDimension(width, height);

        // The radius is half the smaller padded side minus 2dp; e.g. a 300 by 300 content area at
        // density 2 gives 150 - 4 = 146.
        radius = (int) (Math.min(width - getPaddingLeft() - getPaddingRight(),
                height - getPaddingTop() - getPaddingBottom()) * 1f / 2) - dp2px(2);

        // The remainder rectangle sits 2dp to the left and the filled one 1dp, which, with the
        // trimmed sweeps, leaves a small gap between the two arcs.
        remainderRect = new RectF(-radius - dp2px(2), -radius, radius - dp2px(2), radius);
        percentRect = new RectF(-radius - dp2px(1), -radius, radius - dp2px(1), radius);

    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
        // Exactly 1 switches to the icon and oval background and onDraw skips the pie; any other
        // value clears them so only the pie shows.
        if (percent == 1f) {
            setText(fullIcon);
            setBackground(getContext().getDrawable(R.drawable.bg_oval_percent));
        } else {
            setBackground(null);
            setText("");
        }

    }

    /**
     * Converts scaled pixels using the display metrics, truncating toward zero.
     */
    public int sp2px(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                size, getResources().getDisplayMetrics());
    }

    public int dp2px(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                size, getResources().getDisplayMetrics());
    }


}
