/*
 * Sets item spacing and draws two bold section titles for a RecyclerView whose adapter is a
 * ToyGalleryAdapter. getItemOffsets picks insets by the adapter's view type and, for two-column
 * items in a staggered grid, by span. onDraw paints each title just above the child where its
 * section starts. Both find those positions from the banner flag and lessonCount, so
 * setLessonCount needs the count shown before layout.
 */
package com.cylebex.enlighten.activity.vip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextPaint;
import android.view.View;

import com.cylebex.common.utils.ScreenUtils;

public class ToyGalleryDecoration extends RecyclerView.ItemDecoration {

    private static String firstSectionTitle = "适龄玩具推荐";
    private static String secondSectionTitle = "萌娃秀";
    private static int horizontalMargin = ScreenUtils.dp2px(15);
    private static int titleBaselineOffset = ScreenUtils.dp2px(5);
    private static int columnEdgeSpacing = ScreenUtils.dp2px(12);
    private static int staggerGap = ScreenUtils.dp2px(10);
    private static int topMargin = ScreenUtils.dp2px(20);
    private static int titleTextSize = ScreenUtils.sp2px(17);

    private ToyGalleryAdapter adapter;
    private TextPaint textPaint;
    /**
     * Number of items in the first section. With 0 the first title is skipped, and the second
     * title is drawn where the first would have been.
     */
    private int lessonCount = 0;

    public ToyGalleryDecoration() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(titleTextSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setLessonCount(int count) {
        lessonCount = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter is cached on the first call, and onDraw reads this cached field, so offsets
        // must have been computed before the first draw.
        if (adapter == null) {
            adapter = (ToyGalleryAdapter) parent.getAdapter();
        }
        int position = parent.getChildAdapterPosition(view);
        int type = adapter.getItemViewType(position);
        int firstSectionHeader;
        if (type == 5) {
            outRect.set(horizontalMargin, topMargin, horizontalMargin, 0);
        } else if (type == 0) {
            outRect.set(topMargin, horizontalMargin, horizontalMargin, horizontalMargin * 4);
        } else if (type == 1) {
            outRect.set(columnEdgeSpacing, 0, columnEdgeSpacing, 0);
        } else if (type == 2) {
            // Index of the first view-type-2 item: an optional banner, one more leading item, then
            // the lessonCount items. Example: banner present and lessonCount 3 gives 1 + 1 + 3 =
            // 5, so positions 5 and 6, the first row of both columns, get a top inset of four
            // horizontal margins that leaves room for the second title.
            firstSectionHeader = (adapter.hasBanner() ? 1 : 0) + 1 + lessonCount;
            if (position == firstSectionHeader) {
                outRect.set(staggerGap, horizontalMargin * 4, 0, 0);
            } else if (position == firstSectionHeader + 1) {
                outRect.set(0, horizontalMargin * 4, staggerGap, 0);
            } else if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if (spanIndex == 0) {
                    outRect.set(staggerGap, 0, 0, 0);
                } else {
                    outRect.set(0, 0, staggerGap, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Unlike in getItemOffsets, lessonCount is not added here, so this is the first item
            // of the first section. With a banner and lessonCount 3, the first title goes above
            // position 2 and the second above 2 + 3 = 5, the same item that received the tall top
            // inset.
            int firstSectionHeader = (adapter.hasBanner() ? 1 : 0) + 1;
            if (position == firstSectionHeader && lessonCount > 0) {
                // The baseline sits titleBaselineOffset above the child's top edge, at x =
                // topMargin.
                c.drawText(firstSectionTitle, topMargin, child.getTop() - titleBaselineOffset, textPaint);
            }
            if (position == firstSectionHeader + lessonCount) {
                c.drawText(secondSectionTitle, topMargin, child.getTop() - titleBaselineOffset, textPaint);
            }
        }
    }
}
