package com.cylebex.enlighten.itemview.buyershow

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.common.utils.ScreenUtils

/**
 * Gaps for the two-column staggered feed: 12dp at the outer edges, 8dp between the columns and
 * between rows. Full-span rows are left as they are.
 */
class BuyershowItemDecoration : RecyclerView.ItemDecoration() {

    private val edge = ScreenUtils.dp2px(12f)
    private val half = ScreenUtils.dp2px(4f)
    private val bottom = ScreenUtils.dp2px(8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (layoutParams.isFullSpan) return
        if (layoutParams.spanIndex == 0) {
            outRect.left = edge
            outRect.right = half
        } else {
            outRect.left = half
            outRect.right = edge
        }
        outRect.bottom = bottom
    }
}
