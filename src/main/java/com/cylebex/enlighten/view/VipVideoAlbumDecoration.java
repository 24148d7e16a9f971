/*
 * Gives every item 12dp of left and right spacing, and gives only the first adapter item a top gap
 * as well.
 */
package com.cylebex.enlighten.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.common.utils.ScreenUtils;

public class VipVideoAlbumDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted to pixels once, when the class loads, using ScreenUtils.
     */
    public static final int edgeSpacing = ScreenUtils.dp2px(12);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, returns a position other
        // than 0 and falls into the side-only branch.
        if (parent.getChildAdapterPosition(view) == 0) {// 第一条数据上、左、右留间距，底部不留
            outRect.set(edgeSpacing, edgeSpacing, edgeSpacing, 0);
        } else {
            outRect.set(edgeSpacing, 0, edgeSpacing, 0);// 其它数据只留左右间距
        }
    }
}
