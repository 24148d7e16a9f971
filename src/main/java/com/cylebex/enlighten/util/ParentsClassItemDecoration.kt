/*
 * Splits space pixels across the columns so that every gap between neighbours is equal. For
 * example, space 30 with 3 columns gives left/right offsets of 0/20, 10/10 and 20/0, so each gap
 * is 30.
 */
package com.cylebex.enlighten.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the one-cell items of a GridLayoutManager list; full-width rows get none.
 */
class ParentsClassItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = manager.spanCount
        // An item spanning the whole row keeps zero offsets.
        if (params.spanSize >= spanCount) return
        val column = params.spanIndex
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.bottom = space
    }
}
