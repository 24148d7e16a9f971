/*
 * Smooth scroller for RecyclerView that aligns the target item's start edge with the list's start,
 * both vertically and horizontally.
 */
package com.cylebex.enlighten.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
}
