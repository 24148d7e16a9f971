// Stand-in for StickyDecoration (not served by the registry): only the members this app calls.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

/**
 * Draws a title bar above the first row of each group (rows whose group names are equal and
 * adjacent). The bar of the group at the top sticks there until the next group's bar pushes it up.
 * The first headerCount rows (e.g. a banner) get no bar.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final GroupListener mGroupListener;
    private int mGroupHeight = 120;
    private int mGroupBackground = 0xFF48BDFF;
    private int mSideMargin = 10;
    private int mHeaderCount;
    private final Paint mGroupPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener groupListener) {
        mGroupListener = groupListener;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(50);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private String groupName(int position) {
        if (position < mHeaderCount || position == RecyclerView.NO_POSITION) return null;
        return mGroupListener == null ? null : mGroupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (name == null) return false;
        return position == mHeaderCount || !TextUtils.equals(name, groupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isFirstInGroup(parent.getChildAdapterPosition(view))) {
            outRect.top = mGroupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        String drawn = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            String name = groupName(position);
            if (name == null || name.equals(drawn)) continue;
            boolean top = drawn == null;
            drawn = name;
            if (!top && !isFirstInGroup(position)) continue;
            int bottom = top ? Math.max(mGroupHeight, view.getTop() + parent.getPaddingTop()) : view.getTop();
            if (top && position + 1 < itemCount && !name.equals(groupName(position + 1)) && view.getBottom() < bottom) {
                // The next group's bar is pushing this one up.
                bottom = view.getBottom();
            }
            c.drawRect(left, bottom - mGroupHeight, right, bottom, mGroupPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = bottom - mGroupHeight / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(name, left + mSideMargin, baseline, mTextPaint);
        }
    }

    public static class Builder {
        private final StickyDecoration mDecoration;

        private Builder(GroupListener groupListener) {
            mDecoration = new StickyDecoration(groupListener);
            mDecoration.mGroupPaint.setColor(mDecoration.mGroupBackground);
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int background) {
            mDecoration.mGroupBackground = background;
            mDecoration.mGroupPaint.setColor(background);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            mDecoration.mTextPaint.setColor(color);
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            mDecoration.mGroupHeight = groupHeight;
            return this;
        }

        /** In pixels. */
        public Builder setGroupTextSize(int textSize) {
            mDecoration.mTextPaint.setTextSize(textSize);
            return this;
        }

        public Builder setTextSideMargin(int sideMargin) {
            mDecoration.mSideMargin = sideMargin;
            return this;
        }

        /** Rows before this position are headers with no bar; also affects a decoration already built. */
        public Builder setHeaderCount(int headerCount) {
            mDecoration.mHeaderCount = headerCount;
            return this;
        }

        public StickyDecoration build() {
            return mDecoration;
        }
    }
}
