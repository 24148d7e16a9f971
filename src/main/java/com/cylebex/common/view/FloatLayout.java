/*
 * A ViewGroup that flows children left to right into wrapped rows, with an optional arrow child
 * that switches between a collapsed and an expanded line limit. onMeasure fills lineChildCounts,
 * lineWidths and visibleChildCount, and onLayout hands them to layoutLeft, layoutRight or
 * layoutCentered by horizontal gravity, so a layout must follow a measure. The arrow is inflated
 * during construction and becomes child 0 when the first other child is added. Every
 * ShapeImageView child is treated as that arrow. Mode changes work by changing the limit through
 * setMaxLines, which requests a new measure.
 */
package com.cylebex.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cylebex.common.R;
import com.hjq.shape.view.ShapeImageView;

public class FloatLayout extends ViewGroup {

    /**
     * Shown on the arrow while collapsed; iconCollapse is shown while expanded.
     */
    public static final int iconExpand = R.mipmap.icon_float_expand;

    public static final int iconCollapse = R.mipmap.icon_float_collapse;

    /**
     * requestLayout() runs a new measure and layout pass, which applies the new spacing.
     */
    public void setChildHorizontalSpacing(int childHorizontalSpacing) {
        this.childHorizontalSpacing = childHorizontalSpacing;
        requestLayout();
    }

    public void setChildVerticalSpacing(int childVerticalSpacing) {
        this.childVerticalSpacing = childVerticalSpacing;
        requestLayout();
    }

    /**
     * Set through setOnLineCountChangeListener. Each place that calls it skips its callbacks when
     * it is null.
     */
    public OnFloatLayoutOperatorListener operatorListener;

    /**
     * 折叠时，展示的最大行数
     */
    public int collapseMaxLines = Integer.MAX_VALUE;

    /**
     * 正常展开时的最大行数
     */
    public int maxLines = Integer.MAX_VALUE;

    /**
     * 可见的子 View 的个数
     */
    public int visibleChildCount;

    /**
     * 每行右侧预留的宽度
     */
    public int placeHolderWidth = 0;

    /**
     * 当前模式
     */
    public int currentMode = MODE_NONE;

    /**
     * 一开始的默认模式
     */
    public int showMode = MODE_NONE;

    /**
     * 行数限制关闭
     */
    public int lineLimitOff = 0;

    /**
     * 显示的最大行数
     */
    public int maxLinesLimit = Integer.MAX_VALUE;

    /**
     * 实际显示的行数
     */
    public int lineCount = 0;

    /**
     * 每行之间的间隔
     */
    public int childVerticalSpacing;

    /**
     * 每个 item 之间的间隔
     */
    public int childHorizontalSpacing;

    /**
     * 对齐方式
     */
    public int gravity;

    /**
     * Per-row results of the last onMeasure, each sized to the child count so even one child per
     * row fits. lineChildCounts holds how many children each row took, and lineWidths holds its
     * pixel width without trailing spacing. Unused rows stay 0, and layoutRight and layoutCentered
     * treat that as the end.
     */
    public int[] lineChildCounts;
    public int[] lineWidths;

    /**
     * Inflated in readAttributes; addView later inserts it at index 0, where layoutLeft expects to
     * find it.
     */
    public ShapeImageView arrowView;

    /**
     * 模式显示（收起/展开）
     */
    public static final int MODE_NONE = 0, MODE_COLLAPSE = 1, MODE_EXPAND = 2, MODE_BOTH = 3;

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatLayout);
        childHorizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.FloatLayout_childHorizontalSpacing, 0);
        childVerticalSpacing = typedArray.getDimensionPixelSize(R.styleable.FloatLayout_childVerticalSpacing, 0);
        placeHolderWidth = typedArray.getDimensionPixelSize(R.styleable.FloatLayout_childPlaceHolderWidth, 0);
        showMode = typedArray.getInteger(R.styleable.FloatLayout_showMode, MODE_NONE);
        collapseMaxLines = typedArray.getInteger(R.styleable.FloatLayout_collapseMaxLines, Integer.MAX_VALUE);
        gravity = typedArray.getInteger(R.styleable.FloatLayout_android_gravity, Gravity.LEFT);
        // Defaults to Integer.MAX_VALUE when the attribute is absent. This is the limit applied in MODE_EXPAND.
        maxLines = typedArray.getInt(R.styleable.FloatLayout_android_maxLines, Integer.MAX_VALUE);
        typedArray.recycle();

        // Must exist before changeCurrentToMode below, which sets its image and visibility.
        // attachToRoot false only borrows this view's layout params and does not add it yet.
        arrowView = (ShapeImageView)LayoutInflater.from(context).inflate(R.layout.view_search_float_child_arrow, this, false);
        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a collapsed layout expands it; any other mode, including MODE_NONE,
                // collapses it.
                if(getCurrentMode(FloatLayout.this) == MODE_COLLAPSE) {
                    changeCurrentToMode(MODE_EXPAND);
                }else {
                    changeCurrentToMode(MODE_COLLAPSE);
                }
            }
        });

        // Runs during construction, before a listener can be set, so the initial change fires no
        // callbacks; MODE_BOTH starts collapsed.
        if(showMode != MODE_NONE) {
            changeCurrentToMode(showMode);
        }
    }

    @Override
    public void addView(View child) {
        // Only this one-argument overload is overridden, so children added with an index or layout
        // params skip this step. The nested addView(arrowView) sees a ShapeImageView and goes
        // straight to super, which leaves the arrow at index 0.
        if(!(child instanceof ShapeImageView)) {
            if(showMode != MODE_NONE
                    && getChildCount() == 0) {
                addView(arrowView);
            }
        }
        super.addView(child);
    }

    /**
     * 切换到指定模式
     */
    public void changeCurrentToMode(int mode) {
        // Asking for the current mode again does nothing: no callbacks fire and the line limit is
        // not reapplied.
        if(currentMode == mode) {
            return;
        }
        switch (mode) {
            case MODE_COLLAPSE:
                // setMaxLines requests a layout only when collapseMaxLines differs from the active
                // limit.
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setImageResource(iconExpand);
                setMaxLines(collapseMaxLines);
                break;
            case MODE_EXPAND:
                // With showMode MODE_EXPAND, the arrow keeps whatever visibility it had.
                if(showMode == MODE_BOTH)
                    arrowView.setVisibility(View.VISIBLE);
                else if(showMode == MODE_COLLAPSE) {
                    arrowView.setVisibility(View.GONE);
                }
                arrowView.setImageResource(iconCollapse);
                setMaxLines(maxLines);
                break;
            case MODE_BOTH:
                // Collapse is applied: currentMode becomes MODE_COLLAPSE and the callbacks
                // fire. It stays recorded as MODE_COLLAPSE, so the next click expands.
                changeCurrentToMode(MODE_COLLAPSE);
                return;
            default:
                // MODE_NONE and unknown values hide the arrow but keep the current line limit.
                arrowView.setVisibility(View.GONE);
                break;
        }
        if(currentMode != mode) {
            // Callbacks run before currentMode is updated, so getCurrentMode inside
            // onCurrentModeChanged still returns the old mode.
            if(operatorListener != null) {
                operatorListener.onCurrentModeChanged(currentMode, mode);
                if(mode == MODE_COLLAPSE) {
                    operatorListener.onFold();
                }else if (mode == MODE_EXPAND) {
                    operatorListener.onUnFold();
                }
            }
        }
        currentMode = mode;
    }

    public static int getCurrentMode(FloatLayout layout) {
        return layout.currentMode;
    }

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void layoutCentered(int width) {
        // Reads lineChildCounts and lineWidths from the last onMeasure; width is the layout width.
        // Each row starts at paddingLeft + (inner width - row width) / 2. Example: width 300, no
        // padding and a 190 row give 55.
        int lineCount = 0, layoutTop = getPaddingTop(), child_tmp = 0, child_right, laidOutCount = 0;
        while (lineCount < lineChildCounts.length) {
            if (lineChildCounts[lineCount] == 0) {
                break;
            }
            //开始摆放时需要确定居中起始点
            child_right = (width - getPaddingLeft() - getPaddingRight() - lineWidths[lineCount]) / 2 + getPaddingLeft();
            int line_height = 0;
            // i counts children placed in this row, while child_tmp walks the child list and also
            // passes skipped children, so GONE views never use up a slot.
            for (int i = 0; i < lineChildCounts[lineCount]; ) {
                final View child = getChildAt(child_tmp);
                child_tmp++;
                if (child.getVisibility() == GONE) continue;
                // The arrow is skipped only when row 0 holds fewer than all children, as after the
                // wrapping measure. The single-row measure sets lineChildCounts[0] to the child
                // count, so there the arrow is placed like any other child.
                if (child instanceof ShapeImageView && lineChildCounts[0] < getChildCount()) continue;
                int rightPos = child_right + child.getMeasuredWidth();
                int bottomPos = layoutTop + child.getMeasuredHeight();
                child.layout(child_right, layoutTop, rightPos, bottomPos);
                line_height = Math.max(line_height, child.getMeasuredHeight());
                child_right += childHorizontalSpacing + child.getMeasuredWidth();
                laidOutCount++;
                i++;
                // Stops once the number counted by onMeasure is placed; the children left over get
                // empty bounds below.
                if (laidOutCount == visibleChildCount) {
                    break;
                }
            }
            if (laidOutCount == visibleChildCount) {
                break;
            }
            layoutTop += childVerticalSpacing + line_height;
            lineCount++;
        }
        //超出布局区域的全部隐藏
        for (int i = child_tmp; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            child.layout(0, 0, 0, 0);
        }
    }

    public final void layoutLeft(int width) {
        // Recomputes wrapping from measured widths instead of reading lineChildCounts, using the
        // same right edge as onMeasure so the rows match. placeHolderWidth keeps a strip free at
        // the end of each row for the arrow.
        final int right = width - getPaddingRight() - placeHolderWidth;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int lineNum = 0;

        final int childCount = getChildCount();
        int count = 0;    //当前第几个有效的 child(不计算 arrow view)

        int bottom, arrowLeft = 0, arrowTop = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            /* 不需要布局的 child 进行隐藏 */
            if (child.getVisibility() == GONE) continue;
            if (child instanceof ShapeImageView) continue;

            // Children past visibleChildCount, cut off by the line limit in onMeasure, get empty
            // bounds in the else branch.
            if (count < visibleChildCount) {
                final int childWidth = child.getMeasuredWidth();
                // left already includes the spacing after the previous child. Example with right
                // 260, spacing 10 and three widths of 100: the lefts are 0 and 110, then 220 + 100
                // > 260, so the third child starts row 1 at paddingLeft.
                if (left + childWidth > right) {
                    left = getPaddingLeft();
                    top += childVerticalSpacing + lineHeight;
                    lineNum++;
                    lineHeight = 0;
                }
                bottom = top + child.getMeasuredHeight();
                child.layout(left, top, left + childWidth, bottom);
                left += childWidth + childHorizontalSpacing;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                count++;

                // Fires once for each child placed on row maxLines - 1, so it can run several
                // times in one pass. With the default maxLines it never fires.
                if (lineNum == maxLines - 1) {
                    if (operatorListener != null) {
                        operatorListener.onMaxCount(visibleChildCount);
                    }
                }

                // childCount here includes the arrow and any GONE children. When this matches, the
                // method returns before the branch below, so the arrow is not positioned in this
                // pass.
                if (showMode != MODE_NONE
                        && count == visibleChildCount && lineNum == collapseMaxLines - 1 && visibleChildCount == childCount - 1) {
                    return;
                }
                // Places the arrow (child 0) right after the last counted child on the same row
                // when that row index lies between the collapsed and expanded limits. For example,
                // collapseMaxLines 2 and maxLines 4 accept row indexes 1 to 3.
                if(showMode != MODE_NONE
                        && count == visibleChildCount
                        && lineNum >= collapseMaxLines - 1 && lineNum <= maxLines - 1) {
                    //折叠/展开模式下，引入伪子 view 的位置计算
                    arrowLeft = left;
                    arrowTop = top;
                    View mTempChild = getChildAt(0);
                    mTempChild.layout(arrowLeft, arrowTop, arrowLeft + mTempChild.getMeasuredWidth(), arrowTop + mTempChild.getMeasuredHeight());
                }
            } else {
                //超出布局区域的全部隐藏
                child.layout(0, 0, 0, 0);
            }
        }
    }

    public final void layoutRight(int width) {

        int lineCount = 0, layoutTop = getPaddingTop(), right, child_tmp = 0, child_right, laidOutCount = 0;
        while (lineCount < lineChildCounts.length) {
            if (lineChildCounts[lineCount] == 0) {
                break;
            }
            right = width - getPaddingRight();
            //开始摆放时需要确定右对齐起始点
            child_right = right - lineWidths[lineCount];
            int line_height = 0;
            for (int i = 0; i < lineChildCounts[lineCount]; ) {
                final View child = getChildAt(child_tmp);
                child_tmp++;
                if (child.getVisibility() == GONE) continue;
                // Same skipping rules as layoutCentered.
                if (child instanceof ShapeImageView && lineChildCounts[0] < getChildCount()) continue;
                int rightPos = child_right + child.getMeasuredWidth();
                int bottomPos = layoutTop + child.getMeasuredHeight();
                child.layout(child_right, layoutTop, rightPos, bottomPos);
                line_height = Math.max(line_height, child.getMeasuredHeight());
                child_right += childHorizontalSpacing + child.getMeasuredWidth();
                laidOutCount++;
                i++;
                if (laidOutCount == visibleChildCount) {
                    break;
                }
            }
            if (laidOutCount == visibleChildCount) {
                break;
            }
            layoutTop += childVerticalSpacing + line_height;
            lineCount++;
        }
        //超出布局区域的全部隐藏
        for (int i = child_tmp; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            child.layout(0, 0, 0, 0);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        log("___ onLayout ___" + changed);
        final int width = r - l;
        // The mask keeps only the horizontal bits, so START and END land on LEFT and RIGHT. Any
        // other value, including no gravity, uses layoutLeft.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            default:
            case Gravity.LEFT:
                layoutLeft(width);
                return;
            case Gravity.RIGHT:
                layoutRight(width);
                return;
            case Gravity.CENTER_HORIZONTAL:
                layoutCentered(width);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = sizeWidth;
        int height = mHeightSize;

        int lineNum = 0;
        final int n = getChildCount();
        // Rebuilt on every measure, with one slot per child for the worst case of one child per
        // row.
        lineChildCounts = new int[n];
        lineWidths = new int[n];

        // An exact width wraps children into rows. Any other width mode puts every measured child
        // on one row and sizes the view to fit them.
        if (mode == MeasureSpec.EXACTLY) {
            int lineWidth = getPaddingLeft();
            // 当前行的顶部位置
            int lineHeight = getPaddingTop();

            int lineMaxHeight = 0;
            int lineViewNum = 0;

            // placeHolderWidth is taken off both this wrap edge and each child's available width
            // below, matching layoutLeft.
            final int right = sizeWidth - getPaddingRight() - placeHolderWidth;

            visibleChildCount = 0;

            // With the limit on and maxLinesLimit 0, no child is measured at all.
            for (int i = 0; i < n && (lineLimitOff != 0 || lineNum < maxLinesLimit); i++) {
                //伪子view测量
                if (getChildAt(i) instanceof ShapeImageView) {
                    View mTempView = getChildAt(i);
                    LayoutParams mTempLayoutParams = mTempView.getLayoutParams();
                    mTempView.measure(getChildMeasureSpec(
                            widthMeasureSpec,
                            getPaddingLeft() + getPaddingRight(),
                            mTempLayoutParams.width),
                            getChildMeasureSpec(
                                    heightMeasureSpec,
                                    getPaddingTop() + getPaddingBottom(),
                                    mTempLayoutParams.height));
                    continue;
                }

                final View child = getChildAt(i);
                if (child.getVisibility() == GONE)
                    continue;
                LayoutParams lp = child.getLayoutParams();

                int widthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + placeHolderWidth, lp.width);
                int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                child.measure(widthSpec, heightSpec);

                int childWidth = child.getMeasuredWidth();

                // A child that does not fit starts a new row, unless that row would pass the
                // limit; then the loop ends and this and later children stay uncounted. With a
                // limit of 2, a child overflowing row 1 ends the loop.
                if (lineWidth + childWidth > right) {
                    if (lineLimitOff == 0
                            && maxLinesLimit <= lineNum + 1) {
                        break;
                    }
                    lineNum++;
                    // Removes the trailing spacing from the row just finished; the last row is
                    // trimmed after the loop.
                    lineWidths[lineNum - 1] -= childHorizontalSpacing;
                    lineWidth = getPaddingLeft();
                    lineHeight += childVerticalSpacing + lineMaxHeight;
                    lineMaxHeight = 0;
                    lineViewNum = 0;
                }
                lineMaxHeight = Math.max(lineMaxHeight, child.getMeasuredHeight());
                lineViewNum++;
                // Written for every child, so the current row's count is always up to date.
                lineChildCounts[lineNum] = lineViewNum;
                lineWidth += childWidth + childHorizontalSpacing;
                lineWidths[lineNum] += childWidth + childHorizontalSpacing;

                visibleChildCount++;
            }
            // Guards against empty arrays when there are no children.
            if (lineWidths.length > 0 && lineWidths[lineNum] > 0)
                lineWidths[lineNum] -= childHorizontalSpacing;
            // An exact height mode keeps the given size. Example: two rows of 40 with spacing 8
            // and no padding give 48 + 40 = 88, capped by the size under AT_MOST.
            if (mHeightMode == MeasureSpec.UNSPECIFIED)
                height = lineHeight + lineMaxHeight + getPaddingBottom();
            else if (mHeightMode == MeasureSpec.AT_MOST)
                height = Math.min(lineHeight + lineMaxHeight + getPaddingBottom(), mHeightSize);
        } else {
            int lineWidth = getPaddingLeft() + getPaddingRight();
            int lineMaxHeight = 0;

            visibleChildCount = 0;
            // The arrow is measured and counted like any other child here. lineNum never grows, so
            // the limit matters only when maxLinesLimit is 0 or below.
            for (int i = 0; i < n && (lineLimitOff != 0 || lineNum + 1 <= maxLinesLimit); i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() == GONE)
                    continue;
                final LayoutParams lp = child.getLayoutParams();
                int widthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                child.measure(widthSpec, heightSpec);

                lineWidth += child.getMeasuredWidth();
                lineMaxHeight = Math.max(lineMaxHeight, child.getMeasuredHeight());

                visibleChildCount++;
            }
            // Example: widths 50 and 70, spacing 10 and padding 8 on each side give 16 + 120 + 10
            // = 146.
            if (visibleChildCount > 0) {
                lineWidth += childHorizontalSpacing * (visibleChildCount - 1);
            }
            width = lineWidth;
            height = lineMaxHeight + getPaddingTop() + getPaddingBottom();
            // Row 0 gets the full child count, including GONE children and the arrow; the layout
            // loops still stop at visibleChildCount.
            if (lineChildCounts.length > 0)
                lineChildCounts[0] = n;
            if (lineWidths.length > 0)
                lineWidths[0] = width - getPaddingLeft() - getPaddingRight();
        }
        setMeasuredDimension(width, height);
        // Turns the last row index into a row count. The single-row branch always gives 1, even
        // with no children.
        lineNum = lineNum + 1;

        // Example: 3 rows before and 2 now call onChange(3, 2) and then store 2.
        if (lineCount != lineNum) {
            if (operatorListener != null) {
                operatorListener.onChange(lineCount, lineNum);
            }
            lineCount = lineNum;
        }
    }

    public final void log(String str) {
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        // An unchanged value skips the relayout. The new value takes effect through the gravity
        // switch in onLayout.
        if (this.gravity == gravity) {
            return;
        }
        this.gravity = gravity;
        requestLayout();
    }

    public int getLineCount() {
        return lineCount;
    }

    /**
     * Returns the active limit that onMeasure obeys, not the maxLines field used for expanded
     * mode, or -1 when lineLimitOff is nonzero.
     */
    public int getMaxLines() {
        return lineLimitOff == 0 ? maxLinesLimit : -1;
    }

    /**
     * A differing value turns the limit back on. An equal value returns early and leaves
     * lineLimitOff as it was.
     */
    public void setMaxLines(int maxLines) {
        if (maxLinesLimit == maxLines) {
            return;
        }
        maxLinesLimit = maxLines;
        lineLimitOff = 0;
        requestLayout();
    }

    public void setOnLineCountChangeListener(OnFloatLayoutOperatorListener listener) {
        this.operatorListener = listener;
    }

    /**
     * onChange follows a measure that changed the row count. onMaxCount comes from layoutLeft with
     * visibleChildCount. The mode callbacks come from changeCurrentToMode, in the order
     * onCurrentModeChanged, then onFold or onUnFold.
     */
    public interface OnFloatLayoutOperatorListener {
        void onChange(int oldLineCount, int newLineCount);

        void onMaxCount(int remainChildCount);

        /**
         * 当前模式被改变时回调
         */
        void onCurrentModeChanged(int oldMode, int newMode);

        /**
         * 折叠操作执行后回调
         */
        void onFold();

        /**
         * 展开操作执行后回调
         */
        void onUnFold();
    }
}
