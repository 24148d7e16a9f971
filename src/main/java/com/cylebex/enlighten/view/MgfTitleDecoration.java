/*
 * Draws section headers for a RecyclerView. A section starts at position 0, or at any item whose
 * title name differs from the previous item's. getItemOffsets reserves titleHeight of space above
 * each section's first item and alternates the left and right side margins. onDraw paints the
 * header band and text into that space beneath the items. onDrawOver paints a pinned header for
 * the first visible item and pushes it upward as the next section's header arrives. All three read
 * titleItems by layout position and share one Paint and one Rect.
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
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.bean.BaseTitleItemDecorationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView分组头部View装饰类.
 */
public class MgfTitleDecoration<T extends BaseTitleItemDecorationInfo> extends RecyclerView.ItemDecoration {
    /**
     * Read by layout position, so each position the RecyclerView lays out needs an entry here, or
     * get throws.
     */
    public List<T> titleItems;
    public Paint paint;
    public Rect textBounds;

    public int titleBgColor = Color.parseColor("#FAEBD7");  //title背景色
    public int titleColor = Color.parseColor("#BF4904");  //title文字颜色
    public int titleHeight;  //title高度
    public int titleFontSize;  //title字体大小
    /**
     * Subtracted from the centred text position to lift the baseline.
     */
    public int titleBaselineOffset = ScreenUtils.dp2px(2); //title文字基线偏移

    public Typeface typeface;
    /**
     * Even positions get the large margin on the left and the small one on the right; odd
     * positions get the reverse.
     */
    public static final int sideMarginLarge = ScreenUtils.dp2px(20);
    public static final int sideMarginSmall = ScreenUtils.dp2px(7);
    /**
     * Added above every section start except position 0. drawTitle also uses it as the x
     * coordinate of the header text.
     */
    public static final int topMarginItem = ScreenUtils.dp2px(15);

    public boolean needAnimation = true;  //是否需要动画
    /**
     * Grid row indexes (position divided by column count) that hold a section start, so other
     * items in that row get the same top space.
     */
    public List<Integer> titlePositions = new ArrayList<>();
    public LayoutInflater layoutInflater;

    /**
     * 构造方法
     * @param context
     * @param titleItems
     */
    public MgfTitleDecoration(Context context, List<T> titleItems) {
        this.titleItems = titleItems;
        paint = new Paint();
        textBounds = new Rect();
        titleHeight = ScreenUtils.dp2px(30);
        // Converts 12sp to pixels with the display metrics, so the size follows the scaled
        // density.
        titleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        paint.setTextSize(titleFontSize);
        paint.setAntiAlias(true);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Skips null or empty titles. Otherwise draws a band of titleHeight just above the child's top
     * margin, which is the gap reserved by getItemOffsets. The baseline is bandBottom minus
     * (titleHeight/2 - textHeight/2) minus the offset. For example, with height 90, text 30 and
     * offset 6, that gives bandBottom - 36.
     */
    public final void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        if (titleItems.get(position) == null || TextUtils.isEmpty(titleItems.get(position).titleName))
            return;
        paint.setColor(titleBgColor);
        c.drawRect(left, child.getTop() - params.topMargin - titleHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(titleColor);
        // Reapplied on every draw because setmTitleFontSize only changes the field.
        paint.setTextSize(titleFontSize);
        paint.getTextBounds(titleItems.get(position).titleName, 0, titleItems.get(position).titleName.length(), textBounds);
        c.drawText(titleItems.get(position).titleName, topMarginItem, child.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2) - titleBaselineOffset, paint);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // -1 means the view has no layout position, and the next check skips it.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (pos > -1) {
            // Position 0 gets only titleHeight, with no topMarginItem, because nothing sits above
            // it.
            if (pos == 0) {
                if (titleItems.get(0) == null || TextUtils.isEmpty(titleItems.get(0).titleName))
                    return;
                titlePositions.add(0);
                outRect.set(sideMarginLarge, titleHeight, sideMarginSmall, 0);
            } else {
                // A null title never starts a section here.
                if (titleItems.get(pos).titleName != null && !titleItems.get(pos).titleName.equals(titleItems.get(pos - 1).titleName)) {
                    if (pos % 2 == 0) {
                        outRect.set(sideMarginLarge, titleHeight + topMarginItem, sideMarginSmall, 0);
                    } else {
                        outRect.set(sideMarginSmall, titleHeight + topMarginItem, sideMarginLarge, 0);
                    }
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        // Dividing by the reported column count gives the row index. For example,
                        // with 2 columns, position 5 is row 2.
                        int currentPosition = pos / ((GridLayoutManager) parent.getLayoutManager()).getColumnCountForAccessibility(null,state);
                        titlePositions.add(currentPosition);
                    }
                } else {
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        int currentPosition = pos / ((GridLayoutManager) parent.getLayoutManager()).getColumnCountForAccessibility(null,state);
                        // This item shares a row with a section start, so it gets the same top
                        // space. Position 1 sits beside position 0, whose header has no
                        // topMarginItem.
                        if (titlePositions.contains(currentPosition)) {
                            if (pos == 1) {
                                outRect.set(sideMarginSmall, titleHeight, sideMarginLarge, 0);
                            } else if (pos % 2 == 0) {
                                outRect.set(sideMarginLarge, titleHeight + topMarginItem, sideMarginSmall, 0);
                            } else {
                                outRect.set(sideMarginSmall, titleHeight + topMarginItem, sideMarginLarge, 0);
                            }
                            return;
                        }
                    }
                    // An ordinary item only gets side margins.
                    if (pos % 2 == 0) {
                        outRect.set(sideMarginLarge, 0, sideMarginSmall, 0);
                    } else {
                        outRect.set(sideMarginSmall, 0, sideMarginLarge, 0);
                    }
                }
            }
        }
    }

    //在每个分组的view上绘制顶部矩形背景和文字
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // The band spans the width inside the parent's horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1) {
                if (position == 0) {
                    drawTitle(c, left, right, child, params, position);
                } else {
                    // Uses the same section-start test as getItemOffsets, so headers land exactly
                    // in the reserved gaps.
                    if (titleItems.get(position).titleName != null && !titleItems.get(position).titleName.equals(titleItems.get(position - 1).titleName)) {
                        drawTitle(c, left, right, child, params, position);
                    }
                }
            }
        }
    }


    //在分组的第一个view上绘制 悬浮的 矩形背景 和 文字
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (titleItems == null || titleItems.size() <= 0) return;
        // The cast holds for LinearLayoutManager and for its subclass GridLayoutManager.
        int position = ((LinearLayoutManager) (parent.getLayoutManager())).findFirstVisibleItemPosition();
        if (titleItems.get(position) == null || TextUtils.isEmpty(titleItems.get(position).titleName))
            return;
        String titletext = titleItems.get(position).titleName;
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) return;
        View child = holder.itemView;
        // When needAnimation is false, no pinned header is drawn at all.
        if (!needAnimation) return;
        boolean flag = false;
        // Applies when the next item starts a new section and the first visible child's bottom has
        // risen above titleHeight. The canvas is then shifted up by the difference, so the
        // incoming header pushes this one out. For example, with top -60, height 120 and
        // titleHeight 90, the bottom is 60, so the shift is -30.
        if ((position + 1) < titleItems.size() && titletext != null && !titletext.equals(titleItems.get(position + 1).titleName)) {
            if (child.getHeight() + child.getTop() < titleHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - titleHeight);
            }
        }
        paint.setColor(titleBgColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(titleColor);

        if (titletext != null) {
            paint.getTextBounds(titletext, 0, titletext.length(), textBounds);
            // The text x comes from the child's left padding, and the baseline uses the drawTitle
            // formula measured from the parent's top padding.
            c.drawText(titletext, child.getPaddingLeft(), parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2) - titleBaselineOffset, paint);
        }

        // Restores only when the canvas was saved, keeping save and restore paired.
        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }

    public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    /**
     * Offsets are only recomputed when the RecyclerView asks for them again.
     */
    public void setmTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    /**
     * onDrawOver uses whatever text size the paint last had, so this value reaches it only after
     * drawTitle has run.
     */
    public void setmTitleFontSize(int titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public void setmFontTypeFace(Typeface typeFace) {
        this.typeface = typeFace;
        // Set on the shared paint, so every header drawn afterwards uses it.
        paint.setTypeface(typeFace);
    }
}
