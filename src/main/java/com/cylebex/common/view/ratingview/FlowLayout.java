/*
 * Places children left to right and wraps to a new row when the next one no longer fits, with
 * horizontalSpacing between items in a row and verticalSpacing between rows. onMeasure walks the
 * visible children to total the width and height they need, and onLayout walks them again in the
 * same order to place them. GONE children are skipped in both passes. Both spacings come from XML
 * attributes and default to 10dp.
 */
package com.cylebex.common.view.ratingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cylebex.common.R;
import com.cylebex.common.utils.Utils;

/**
 * Function：换行流式布局
 */

public class FlowLayout extends ViewGroup {

    public int horizontalSpacing;// 每个item横向间距
    public int verticalSpacing;// 每个item纵向间距

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取item的横向和竖向间距
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Used for both spacings when an attribute is absent.
        float defaultSpacing = Utils.dp2px(context, 10);
        // getDimension returns pixels as a float, which is truncated to int here.
        horizontalSpacing = (int) a.getDimension(R.styleable.FlowLayout_margin_left, defaultSpacing);
        verticalSpacing = (int) a.getDimension(R.styleable.FlowLayout_margin_top, defaultSpacing);
        a.recycle();
        init();
    }

    public final void init() {
    }

    //测量每个子控件，并通过setDimension方法，确定自己的宽高
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // h starts at the first visible child's height, and each wrap adds the wrapping child's
        // height plus verticalSpacing. w is raised when a line wraps and once more for the last line.
        int w = 0;
        int h = 0;
        // Total width of the children on the current row, without any spacing.
        int lineW = 0;
        // Spacing collected on the current row: one horizontalSpacing after each placed child, so
        // it already includes the gap before the next child.
        int margin = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            //测量子view
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //获取到子view的尺寸
            if (h == 0) {
                h += child.getMeasuredHeight(); // 获取行高
            }
            // Example: width 300, spacing 10, three 100 x 40 children. The first fits (300 > 100):
            // lineW 100, margin 10. The second fits (190 > 100): lineW 200, margin 20. The third
            // sees 80 and wraps, so w = 210 and h = 40 + 40 + 10 = 90.
            int availableSpace = widthSize - lineW - margin;
            if (availableSpace > child.getMeasuredWidth()) {
                lineW += child.getMeasuredWidth();
                margin += horizontalSpacing;
            } else { // 换行
                // Drops the spacing after the row's last child from the row width.
                w = Math.max(w, lineW + margin - horizontalSpacing);
                h += (child.getMeasuredHeight() + verticalSpacing);
                lineW = child.getMeasuredWidth();
                margin = horizontalSpacing;
            }
        }
        // Counts the last row, which never reaches the wrap branch.
        w = Math.max(w, lineW + margin - horizontalSpacing);
        // An EXACTLY size is used as given; in any other mode the computed content size is used.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY
                ? widthSize
                : w,
                heightMode == MeasureSpec.EXACTLY
                        ? heightSize
                        : h);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0, left = 0;
        // 根据测量的子view的尺寸来窗体子view的位置
        int count = getChildCount();
        int width = r - l;
        // Counts the GONE children seen so far. i > finishedCount means a visible child was
        // already placed, so gaps fall only between items: in [GONE, A, B], A gets no gap and B
        // does.
        int finishedCount = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                finishedCount++;
                continue;
            }
            if (i > finishedCount) left += horizontalSpacing;
            // The fit test includes the gap already added to left.
            if (width - left >= child.getMeasuredWidth()) {
                int right = left + child.getMeasuredWidth();
                child.layout(left, top, right, top + child.getMeasuredHeight());
                left = right;
            } else { // 换行，重置起点 left
                // The new row's top moves down by the wrapping child's height plus
                // verticalSpacing, the same amount onMeasure adds to h.
                top += (verticalSpacing + child.getMeasuredHeight());
                // The wrapping child starts at x = 0, so its right edge becomes the new left.
                left = child.getMeasuredWidth();
                child.layout(0, top, left, top + child.getMeasuredHeight());
            }
        }
    }

}
