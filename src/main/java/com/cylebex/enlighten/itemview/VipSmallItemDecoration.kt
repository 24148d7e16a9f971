/*
 * Spaces out grid cells holding Small items in a three-column grid; other item types get no
 * offsets. Each column's left and right insets are a fraction of horizontalSpacing, chosen by span
 * index. includeEdge decides whether outer edges get spacing too.
 */
package com.cylebex.enlighten.itemview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.bean.gallery.Small

/**
 *SmallItem宫格的Item分割线
 */
class VipSmallItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int,
        private var includeEdge: Boolean = false
)  : RecyclerView.ItemDecoration(){


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childViewHolderPosition = parent.getChildAdapterPosition(view)
        // The parent's adapter must be a MultiTypeAdapter, because the item type is looked up in
        // its list.
        val adapter = parent.adapter as MultiTypeAdapter
        val list = adapter.items
        // Positions of views being removed (-1) or beyond the list are left with zero offsets.
        if (childViewHolderPosition < 0 || childViewHolderPosition >= list.size) {
            return
        }

        if (list[childViewHolderPosition] is Small) {
            val lp = view.layoutParams
            if (lp is GridLayoutManager.LayoutParams) {
                // Integer math with three columns: (index * spacing) / 3.
                val index = lp.spanIndex

                //设置上边和左右边间距
                if (includeEdge) {
                    // spacing - column * ((1f / spanCount) * spacing)
                    outRect.left = horizontalSpacing - index * horizontalSpacing / 3
                    // (column + 1) * ((1f / spanCount) * spacing)
                    outRect.right = (index + 1) * horizontalSpacing / 3
                    // With edges, only adapter positions 0 to 2 get top spacing. Example with
                    // spacing 30: columns 0, 1 and 2 get left/right 30/10, 20/20 and 10/30.
                    if (childViewHolderPosition < 3) {
                        outRect.top = verticalSpacing
                    }
                    outRect.bottom = verticalSpacing
                } else {
                    // column * ((1f / spanCount) * spacing)
                    outRect.left = index * horizontalSpacing / 3
                    // spacing - (column + 1) * ((1f /spanCount) * spacing)
                    outRect.right = horizontalSpacing - (index + 1) * horizontalSpacing / 3
                    // Without edges, spacing 30 gives columns 0, 1 and 2 left/right 0/20, 10/10
                    // and 20/0. Adapter positions from 3 onward get top spacing, so the first row
                    // stays flush.
                    if (childViewHolderPosition >= 3) {
                        outRect.top = verticalSpacing
                    }
                }
            }
        }
    }

}
