/*
 * Lays out text labels as a wrapping flow, left to right in rows with a fixed gap around each, and
 * reports a tapped label's text to a listener. setRecommendData inflates one TextView per string.
 * onMeasure sizes the group to the screen width and to the rows' total height, and onLayout places
 * the children in rows, starting a new row when the next child would pass the right edge.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;

import java.util.List;

public class RecommendView extends ViewGroup implements View.OnClickListener {
    private OnRecommendItemClickLis listener;
    /**
     * Gap in pixels before, between and after children, in both directions; set to 30 in the
     * constructor.
     */
    private int               itemSpacing;// px
    /**
     * Read once from the application's display metrics and used as the measured width, whatever
     * the parent's spec allows.
     */
    private int               screenWidth;// px

    public RecommendView(Context context) {
        this(context, null);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemSpacing = 30;
        screenWidth = BaseApplication.mApp.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curentTopHeight = itemSpacing;
        int curentLeftWidth = itemSpacing;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Wraps when the child's right edge would pass the width r - l. Example with spacing 30, a width of 500 and
            // children 200 wide: the first sits at 30–230 and the second at 260–460, leaving the
            // cursor at 490, so the third wraps back to left 30.
            if (child.getMeasuredWidth() + curentLeftWidth > r - l) {
                curentTopHeight += child.getMeasuredHeight() + itemSpacing;
                int left = itemSpacing;
                int top = curentTopHeight;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                curentLeftWidth = itemSpacing + left + child.getMeasuredWidth();
            } else {
                int left = curentLeftWidth;
                int top = curentTopHeight;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                curentLeftWidth += itemSpacing + child.getMeasuredWidth();

            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        int width = screenWidth;
        int currentLayoutWidth, currentLayoutHeight;
        currentLayoutWidth = currentLayoutHeight = 0;
        // Tracks the width used in the current row and the running height, with each row adding
        // its child's height plus one gap. Example with spacing 30, screen 500 and children 200
        // wide and 40 high: the first child takes 230 and the second brings the row to 460. The
        // third would reach 690, so it opens a second row, giving a height of 140, and 170 after
        // the closing gap.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (i == 0) {// 第一个
                currentLayoutWidth += child.getMeasuredWidth() + itemSpacing;
                currentLayoutHeight += child.getMeasuredHeight() + itemSpacing;
            } else { // 非第一个
                if (currentLayoutWidth + child.getMeasuredWidth() + itemSpacing >
                        width) {
                    currentLayoutWidth = child.getMeasuredWidth() + itemSpacing;
                    currentLayoutHeight += child.getMeasuredHeight() + itemSpacing;
                } else {
                    currentLayoutWidth += child.getMeasuredWidth() + itemSpacing;
                }
            }

        }

        height = currentLayoutHeight + itemSpacing;

        Log.d("RecommendView", "onMeasure width:" + width + " height:" + height);
        setMeasuredDimension(width, height);
    }

    /**
     * Null or empty data leaves the current labels in place. Otherwise every existing child is
     * replaced by one TextView per string, each with this view as its click listener.
     */
    public void setRecommendData(List<String> data) {
        if (data != null && data.size() > 0) {
            removeAllViews();

            for (String name : data) {
                TextView textView = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.search_text_item, null);
                textView.setText(name);
                addView(textView);
                textView.setOnClickListener(this);
            }
        }
        postInvalidate();
    }

    public void setOnItemClickListener(OnRecommendItemClickLis listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The click target is one of the TextViews registered in setRecommendData, and its
            // current text is passed on; with no listener set, taps are ignored.
            listener.onClick(((TextView)v).getText().toString());
        }
    }

    public interface OnRecommendItemClickLis {
        void onClick(String name);
    }

}
