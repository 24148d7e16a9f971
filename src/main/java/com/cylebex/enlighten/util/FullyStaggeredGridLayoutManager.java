/*
 * Extends StaggeredGridLayoutManager so that a RecyclerView without exact width and height sizes
 * itself to its items. onMeasure measures each item through measureChild, or after setChildSize
 * reuses one fixed size. It records per-item heights, packs them into spans to find the tallest
 * column, and sets the measured size with padding and parent limits applied. The shared
 * measuredSize buffer carries the last item size between calls; initMeasuredSize seeds it only
 * when it is all zero, and setChildSize and setOrientation zero it to force a reseed. The
 * reflected field is cached in static state that every instance shares.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

/**
 * 1.捕获 IndexOutOfBoundsException
 * 2.setChildSize 之后使用固定的子项尺寸，不再逐个测量子项
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Static, so one failed reflection attempt in any instance turns marking off for all
     * instances.
     */
    public static boolean sReflectEnabled = true;
    /**
     * Copied at construction, refreshed on each measure, and used by onMeasure's column packing. It must be positive whenever
     * there are items, because positions are taken modulo it.
     */
    public int spanCount = 0;
    /**
     * Cached after the first successful lookup, so getDeclaredField runs once.
     */
    public static Field sDirtyFlagField;
    /**
     * Reused {width, height} output buffer, written by measureChild and read by onMeasure. When an
     * item is not measured (fixed size, skipped position, or an early return) it keeps the
     * previous values.
     */
    public final int[] measuredSize = new int[2];
    /**
     * 是否用自定义宽度或高度
     */
    public boolean useFixedChildSize;
    /**
     * Fixed extent along the scroll axis, used by initMeasuredSize when seeding.
     */
    public int childSize = 100;
    /**
     * Per-item heights from the last measure, reallocated on each onMeasure. They are filled only
     * in vertical mode, and entries after an early break stay 0.
     */
    public int[] childSizes;
    /**
     * Scratch rect for decoration insets, reused by measureChild instead of allocating one per
     * item.
     */
    public final Rect decorRect = new Rect();


    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        spanCount = getSpanCount();
    }

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
    }

    public static void disableReflection() {
        sReflectEnabled = false;
    }

    /**
     * 通过反射把 LayoutParams 的 inset 标记为已改变，反射失败后不再尝试
     */
    public static void markLayoutParamsDirty(RecyclerView.LayoutParams layoutParams) {
        if (!sReflectEnabled) return;
        try {
            if (null == sDirtyFlagField) {
                // The field is looked up by its declared name "c" and made accessible. If it is
                // missing or inaccessible, the catch turns off every later attempt instead of
                // retrying per item.
                sDirtyFlagField = RecyclerView.LayoutParams.class.getDeclaredField("c");
                sDirtyFlagField.setAccessible(true);
            }
            sDirtyFlagField.set(layoutParams, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }

    /**
     * Measures one item against the space left after padding, margins and decoration insets. It
     * writes the decorated size plus margins into measuredDimension; for example, a decorated
     * width of 300 with margins 8+8 gives 316. A position the recycler cannot supply returns
     * without writing, leaving the old values in the array.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = null;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();
        final int hMargin = p.leftMargin + p.rightMargin;
        final int vMargin = p.topMargin + p.bottomMargin;
        markLayoutParamsDirty(p);
        calculateItemDecorationsForChild(view, decorRect);
        final int hDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        final int vDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);
        final int childWidthSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, p.width, canScrollHorizontally());
        final int childHeightSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, p.height, canScrollVertically());
        view.measure(childWidthSpec, childHeightSpec);
        measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
        markLayoutParamsDirty(p);
        // Returning the view to the recycler lets the real layout pass reuse it.
        recycler.recycleView(view);
    }

    /**
     * Does nothing, so a position at or beyond the state's item count keeps the previous
     * measuredSize.
     */
    public final void skipChildMeasure(int position) {
    }

    /**
     * setChildSize(100) restores the default extent, and only afterwards is the fixed-size flag
     * cleared, so items are measured again. If childSize was already 100, no layout is requested
     * here.
     */
    public void clearChildSize() {
        setChildSize(100);
        useFixedChildSize = false;
    }

    /**
     * Unless both dimensions are exact, the size comes from the items. Width is the first item's
     * width when vertical, or the summed widths when horizontal. Height is the first item's height
     * when horizontal, or the tallest column after packing the items into spans when vertical.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        boolean widthLimited = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean heightLimited = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean widthExact = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightExact = heightMode == View.MeasureSpec.EXACTLY;
        // Size 0 with UNSPECIFIED lets each item take its natural extent along the scroll axis.
        int unspecified = makeUnspecifiedSpec();
        // When both dimensions are exact the parent has fixed the size, so the stock measurement
        // applies.
        if (widthExact && heightExact) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // 1 is the VERTICAL orientation constant.
        boolean isVertical = this.getOrientation() == 1;
        this.initMeasuredSize(widthSize, heightSize, isVertical);
        recycler.clear();
        // itemCount comes from the state while childCount comes from the adapter. Positions at or
        // beyond the state's count are skipped instead of measured.
        int itemCount = state.getItemCount();
        int childCount = getItemCount();
        childSizes = new int[childCount];
        int height = 0;
        int width = 0;
        for (int i = 0; i < childCount; i++) {
            if (isVertical) {
                if (!useFixedChildSize) {
                    if (i < itemCount) {
                        measureChild(recycler, i, widthSize, unspecified, measuredSize);
                    } else {
                        skipChildMeasure(i);
                    }
                }
                // In fixed-size mode this is childSize from initMeasuredSize for every item.
                childSizes[i] = measuredSize[1];
                if (i == 0) {
                    // 使用第一项的宽度作为宽度
                    width = measuredSize[0];
                }
                if (heightLimited && height >= heightSize) {
                    break;
                }
            } else {
                if (!useFixedChildSize) {
                    if (i < itemCount) {
                        measureChild(recycler, i, unspecified, heightSize, measuredSize);
                    } else {
                        skipChildMeasure(i);
                    }
                }
                // Horizontal lists add the items' widths and take their height from the first
                // item.
                width += measuredSize[0];
                if (i == 0) {
                    height = measuredSize[1];
                }
                // Stops once the summed width fills an AT_MOST or EXACTLY width limit.
                if (widthLimited && width >= widthSize) {
                    break;
                }
            }

        }
        // 把子项依次放进当前最短的列，再取最高列的高度
        spanCount = getSpanCount();
        // Example with 2 spans and heights 100, 50, 80: the columns start at [100, 50], then 80
        // goes to column 1, giving [100, 130]. Ties go to the lowest index because the comparison
        // is strict.
        int[] sizes = new int[spanCount];
        int listMaxSize;
        for (int k = 0; k < childCount; k++) {
            int column = k % spanCount;
            if (k < spanCount) {
                sizes[column] += childSizes[k];
            } else if (column < spanCount) {
                int minSize = sizes[0];
                int index = 0;
                for (int i = 0; i < spanCount; i++) {
                    if (minSize > sizes[i]) {
                        minSize = sizes[i];
                        index = i;
                    }
                }
                sizes[index] += childSizes[k];
            }
        }
        // Bubble sort into descending order, so sizes[0] holds the tallest column, 130 in the
        // example above.
        for (int k = 0; k < spanCount; k++) {
            for (int i = 0; i < spanCount - k - 1; i++) {
                if (sizes[i] < sizes[i + 1]) {
                    int temp = sizes[i];
                    sizes[i] = sizes[i + 1];
                    sizes[i + 1] = temp;
                }
            }
        }
        listMaxSize = sizes[0];
        // Content width plus horizontal padding, clamped when the parent sets a limit. For
        // example, a first item of 300 with padding 16+16 under AT_MOST 320 gives 320.
        if (!widthExact) {
            width += getPaddingLeft() + getPaddingRight();
            if (widthLimited) {
                width = Math.min(width, widthSize);
            }
            widthSize = width;
        }
        if (!heightExact) {
            // Vertical lists use the tallest column and horizontal lists use the first item's
            // height. For example, a tallest column of 130 with padding 10+10 under AT_MOST 500
            // gives 150.
            height = (isVertical ? listMaxSize : height) + getPaddingTop() + getPaddingBottom();
            if (heightLimited) {
                height = Math.min(height, heightSize);
            }
            heightSize = height;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Switches to fixed sizing. Only a changed value clears measuredSize and requests layout, so
     * the next onMeasure reseeds from childSize.
     */
    public void setChildSize(int childWidthOrHeight) {
        useFixedChildSize = true;
        if (childSize != childWidthOrHeight) {
            childSize = childWidthOrHeight;
            measuredSize[0] = 0;
            measuredSize[1] = 0;
            requestLayout();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Zeroing on a real orientation change makes initMeasuredSize reseed along the new axis.
        // The null check covers a call made before this class's field initializers have run, such
        // as one from a superclass constructor.
        if (null != measuredSize && this.getOrientation() != orientation) {
            measuredSize[0] = 0;
            measuredSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * Seeds the item size only when both entries are zero. Vertical lists get {available width,
     * childSize} and horizontal lists get {childSize, available height}.
     */
    public final void initMeasuredSize(int widthSize, int heightSize, boolean isVertical) {
        if (measuredSize[0] != 0 || measuredSize[1] != 0) {
            return;
        }
        if (isVertical) {
            measuredSize[0] = widthSize;
            measuredSize[1] = childSize;
        } else {
            measuredSize[0] = childSize;
            measuredSize[1] = heightSize;
        }
    }

    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

}
