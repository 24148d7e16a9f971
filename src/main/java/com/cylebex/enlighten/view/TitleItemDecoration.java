/*
 * Draws group header bands in a RecyclerView and keeps the current group's header pinned at the
 * top while scrolling. A group starts at position 0 and wherever an item's titleName differs from
 * the previous item's. getItemOffsets reserves titleHeight of space above each group's first item
 * (in a grid, above every cell of that row). onDraw paints the band and text into that space
 * through drawTitle. onDrawOver paints the pinned header for the first visible item and pushes it
 * up as the next group's first item arrives. titleItems is indexed by layout position, and the one
 * Paint and textBounds are reused by every draw call.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.bean.BaseTitleItemDecorationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 分组标题
 */

public class TitleItemDecoration<T extends BaseTitleItemDecorationInfo> extends RecyclerView.ItemDecoration {

    public int titleBgColor = Color.parseColor("#FAEBD7");
    public int titleColor = Color.parseColor("#BF4904");
    /**
     * Subtracted from each text baseline, so the text sits slightly higher than true vertical
     * centre in the band.
     */
    public int titleBottomPadding = ScreenUtils.dp2px(2); // 字体底部距离分割线2dp
    /**
     * Pixel size, set from 12sp in the constructor; drawTitle reapplies it before measuring, while
     * onDrawOver uses whatever size the paint last had.
     */
    public int titleFontSize;
    public int titleHeight;
    public boolean needAnimation = true;
    public Paint paint;
    public Rect textBounds;
    public List<T> titleItems;
    /**
     * Grid row indices (layout position divided by span count) that hold a group's first cell;
     * appended in getItemOffsets and read there so the other cells of that row get the same top
     * offset.
     */
    public List<Integer> titlePositions = new ArrayList<>();

    public TitleItemDecoration(Context mContext, List<T> titleItems) {
        this.titleItems = titleItems;
        paint = new Paint();
        textBounds = new Rect();
        titleHeight = ScreenUtils.dp2px(30); // 分割线30dp
        // Converting sp through the display metrics makes the text follow the user's font scale as
        // well as screen density.
        titleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, mContext.getResources().getDisplayMetrics());
        paint.setTextSize(titleFontSize);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1) {
            // The first item always opens a group, but if its entry is null or its title is empty
            // no space is reserved and drawTitle draws nothing.
            if (position == 0) { // 等于0肯定是要infoGroup的
                if (titleItems.get(0) == null || TextUtils.isEmpty(titleItems.get(0).titleName)) {
                    return;
                }
                titlePositions.add(0);
                outRect.set(0, titleHeight, 0, 0);
            } else {
                // A header is needed only where titleName is non-null and differs from the
                // previous item's; for titles A, A, B only position 2 gets the offset.
                if (titleItems.get(position).titleName != null && !titleItems.get(position).titleName.equals(titleItems.get(position - 1).titleName)) {
                    outRect.set(0, titleHeight, 0, 0);
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        // The accessibility column count is used as the span count; with 3 spans,
                        // position 7 maps to row 7 / 3 = 2.
                        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getColumnCountForAccessibility(null, state);
                        int titlePosition = position / spanCount;
                        titlePositions.add(titlePosition);
                    }
                } else {
                    // A grid cell in the middle of a group still gets the offset when its row was
                    // recorded as a header row, so the row stays aligned. With 2 spans and a group
                    // starting at 4, row 2 is recorded, and position 5 (5 / 2 = 2) gets the same
                    // offset. This relies on the row's header cell having been measured first.
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getColumnCountForAccessibility(null, state);
                        int titlePosition = position / spanCount;

                        if (titlePositions.contains(titlePosition)) {
                            outRect.set(0, titleHeight, 0, 0);
                        }
                    } else {
                        // Linear lists clear the offset explicitly for items that do not start a
                        // group.
                        outRect.set(0, 0, 0, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Bands span the list's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1) {
                // Uses the same group-start test as getItemOffsets, so bands are drawn only into
                // space that was reserved; drawTitle skips null or empty titles.
                if (position == 0) { // 等于0肯定是要infoGroup的
                    drawTitle(c, left, right, view, params, position);
                } else {
                    if (titleItems.get(position).titleName != null && !titleItems.get(position).titleName.equals(titleItems.get(position - 1).titleName)) {
                        drawTitle(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (titleItems == null || titleItems.size() <= 0) {
            return;
        }
        // The cast also covers GridLayoutManager, which extends LinearLayoutManager.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (titleItems.get(pos) == null || TextUtils.isEmpty(titleItems.get(pos).titleName)) {
            return;
        }
        String tag = titleItems.get(pos).titleName;
        RecyclerView.ViewHolder viewHolder = parent.findViewHolderForLayoutPosition(pos);
        // With no holder laid out for that position there is no view to measure, so nothing is
        // pinned this frame.
        if (viewHolder == null) return;
        View view = viewHolder.itemView;
        // Records whether the canvas was saved, so restore is called only to match that save.
        boolean flag = false;
        // 下一组标题即将顶上来时，把悬浮标题向上推
        if (needAnimation && (pos + 1) < titleItems.size() && null != tag && !tag.equals(titleItems.get(pos + 1).titleName) && (view.getHeight() + view.getTop() < titleHeight)) {
            c.save();
            flag = true;
            // The shift is the first item's bottom minus titleHeight, which is negative here. With
            // top -80, height 100 and titleHeight 30, the bottom is at 20, so the header moves up
            // 10px.
            c.translate(0, view.getHeight() + view.getTop() - titleHeight);
        }
        paint.setColor(titleBgColor);// 设置分割线颜色
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + titleHeight, paint); // 画分割线
        paint.setColor(titleColor); // 设置文字颜色
        if (tag != null) {
            paint.getTextBounds(tag, 0, tag.length(), textBounds);
            // The baseline is paddingTop + titleHeight - (titleHeight/2 - textHeight/2) -
            // titleBottomPadding. For 90, 30 and 6 this gives 90 - 30 - 6 = 54px below the top
            // padding. The x position comes from the item view's left padding.
            c.drawText(tag, view.getPaddingLeft(), parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2) - titleBottomPadding, paint); // 绘制分类文本
        }
        if (flag) {
            c.restore();
        }
    }

    public final void drawTitle(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        if (titleItems.get(position) == null || TextUtils.isEmpty(titleItems.get(position).titleName)) {
            return;
        }
        paint.setColor(titleBgColor);
        // The band fills the strip from the view's top (less its top margin) up by titleHeight,
        // which is exactly the offset getItemOffsets set.
        c.drawRect(left, view.getTop() - params.topMargin - titleHeight, right, view.getTop() - params.topMargin, paint);

        paint.setColor(titleColor);
        paint.setTextSize(titleFontSize);
        paint.getTextBounds(titleItems.get(position).titleName, 0, titleItems.get(position).titleName.length(), textBounds);
        c.drawText(titleItems.get(position).titleName, view.getPaddingLeft(), view.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2) - titleBottomPadding, paint);
    }

    /**
     * The typeface goes straight onto the shared paint, so it applies to both inline and pinned
     * headers.
     */
    public void setmFontTypeFace(Typeface fontTypeFace) {
        this.paint.setTypeface(fontTypeFace);
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setTitleBgColor(int color) {
        this.titleBgColor = color;
    }

    public void setmTitleFontSize(int textSize) {
        this.titleFontSize = textSize;
    }

    /**
     * Changes both the reserved offset and the band height; offsets already computed stay in place
     * until the list is laid out again.
     */
    public void setmTitleHeight(int height) {
        this.titleHeight = height;
    }

    /**
     * When false, the pinned header stays fixed and is simply replaced instead of being pushed up
     * by the next group.
     */
    public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
    }

}
