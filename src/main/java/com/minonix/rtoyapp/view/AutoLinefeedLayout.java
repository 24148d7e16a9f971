/*
 * Lays out children left to right and wraps to a new row when the next child no longer fits in the
 * width inside the padding. onMeasure measures each child first, then either accepts an exact
 * height or computes one with measureHeight. onLayout places children with layoutChildren, which
 * applies the same wrapping rule, so positions and the measured height agree. Children are
 * top-aligned within their row, and GONE children take no space.
 */
package com.minonix.rtoyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局，所有的控件从左向右顺序排列，当一行放不下的时候就会自动换行排列
 * 这里暂不处理控件高度的偏移
 */
public class AutoLinefeedLayout extends ViewGroup {
    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int count = getChildCount();
        // Usable row width. It comes from the width set during measurement, so layout must follow
        // a measure pass.
        int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int offsetTop = getPaddingTop();
        int remainingWidth = maxWidth;
        int offsetLeft = getPaddingLeft();

        int currentMaxHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // A child wider than the whole row also takes this branch at the start of a row, where
            // currentMaxHeight is 0. It then sits alone on that row and overflows the right edge,
            // and the next child wraps because remainingWidth has gone negative.
            if (remainingWidth < childWidth) {
                // 放不下了，需要换到下一行
                offsetLeft = getPaddingLeft();
                remainingWidth = maxWidth;
                // The next row starts below the tallest child of the previous one.
                offsetTop += currentMaxHeight;
                currentMaxHeight = 0;
            }
            layoutChild(child, offsetLeft, offsetTop, childWidth, childHeight);
            offsetLeft += childWidth;
            remainingWidth -= childWidth;
            currentMaxHeight = Math.max(currentMaxHeight, childHeight);
        }
    }

    private void layoutChild(View view, int left, int top, int width, int height) {
        view.layout(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child, GONE ones included, is measured against the layout's own specs, so a
            // single child may be as wide as the whole layout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // Only an EXACTLY height is taken as given. AT_MOST and UNSPECIFIED heights are replaced
        // by the total height of the wrapped rows.
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // 如果height无法确定时，就需要将children height累计起来设为其height
            int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
            int layoutHeight = measureHeight(layoutWidth);
            // Example: usable width 100 and children of 40x20, 40x30 and 40x25 give rows of 40+40
            // and 40, so the height is both paddings + 30 + 25.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int measureHeight(int layoutWidth) {
        int maxWidth = layoutWidth - getPaddingLeft() - getPaddingRight();// 最大可用宽度
        int remainingWidth = maxWidth;

        int layoutHeight = getPaddingTop() + getPaddingBottom();// layout总高度
        int rowMaxHeight = 0;// 当前行的最大高度，在换行操作时需要累加

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            // 这时child有值了
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            if (remainingWidth < childWidth) {
                // 放不下了，需要换到下一行
                layoutHeight += rowMaxHeight;
                remainingWidth = maxWidth;
                rowMaxHeight = 0;
            }

            remainingWidth -= childWidth;
            rowMaxHeight = Math.max(childHeight, rowMaxHeight);
        }
        // Adds the last row, which the loop never closes. With no visible children this adds 0,
        // leaving only the padding.
        layoutHeight += rowMaxHeight;
        return layoutHeight;
    }
}
