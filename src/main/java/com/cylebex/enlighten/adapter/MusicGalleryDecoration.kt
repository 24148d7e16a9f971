/*
 * Sets horizontal gaps for children of a RecyclerView backed by a MultiTypeAdapter by looking up
 * the item bound at each child's position. Small covers laid out by a GridLayoutManager get insets
 * that depend on their column, and big covers get 7dp on both sides. The adapter is taken from the
 * parent on the first call where it is a MultiTypeAdapter and is reused on every later call.
 */
package com.cylebex.enlighten.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.bean.gallery.BigCoverBean
import com.cylebex.enlighten.bean.gallery.SmallCoverBean

class MusicGalleryDecoration: RecyclerView.ItemDecoration() {
    companion object {
        /**
         * These pixel values are computed once, when the companion object is first loaded.
         */
        val DP_15 = ScreenUtils.dp2px(15f)
        val DP_8 = ScreenUtils.dp2px(8f)
        val DP_7 = ScreenUtils.dp2px(7f)
        val DP_1 = ScreenUtils.dp2px(1f)
    }

    private var adapter: MultiTypeAdapter? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var index: Int
        if (adapter == null && parent.adapter is MultiTypeAdapter) {
            adapter = parent.adapter as MultiTypeAdapter
        }

        adapter?.let {
            index = parent.getChildAdapterPosition(view)
            // A child with no adapter position leaves outRect as it was passed in.
            if (index == RecyclerView.NO_POSITION) return@let
            val item = it.items?.get(index)

            if (item is SmallCoverBean && view.layoutParams is GridLayoutManager.LayoutParams) {
                // Three columns: span 0 gets 15|1, span 1 gets 8|8, and span 2 gets 1|15. That
                // leaves 15dp at both outer edges and 1+8=9dp between neighbouring columns; any
                // other spanIndex is left unchanged.
                when ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex) {
                    0 -> {
                        outRect.set(DP_15, 0, DP_1, 0)
                    }

                    1 -> {
                        outRect.set(DP_8, 0, DP_8, 0)
                    }

                    2 -> {
                        outRect.set(DP_1, 0, DP_15, 0)
                    }
                }
            }

            val isBigCoverBean = it.items?.get(index) is BigCoverBean
            // This check runs after the small-cover branch, so a big cover always ends up with 7dp
            // on each side.
            if (isBigCoverBean) {
                outRect.set(DP_7, 0, DP_7, 0)
            }
        }
    }
}
