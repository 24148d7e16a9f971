package com.cylebex.enlighten.itemview.mall

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * StaggeredGridLayoutManager that survives the "Inconsistency detected" crash of RecyclerView
 * when the goods are replaced during a layout pass.
 */
class FixedStaggeredGridLayoutManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("FixedStaggeredGridLayoutManager", "onLayoutChildren", e)
        }
    }
}
