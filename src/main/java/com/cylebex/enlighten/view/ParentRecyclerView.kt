/*
 * A vertical RecyclerView that passes a downward fling on to a child list once it has scrolled to
 * its own end. fling records the velocity, the scroll listener counts how far the list has moved
 * since then, and when scrolling goes idle at the bottom, the unused fling distance is turned back
 * into a velocity and passed to GoodsListViewBinder.currentChildRecyclerView. The pending state is
 * cleared on every idle, so a fling is handed on at most once.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.cylebex.enlighten.itemview.mall.GoodsListViewBinder

open class ParentRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    private var maxFlingVelocity : Int = 0
    private var flingHelper: FLingHelper
    private var pendingFlingVelocity: Int = 0
    private var hasPendingFling: Boolean = false
    /**
     * Vertical pixels scrolled since the last recorded fling began.
     */
    private var scrollSinceFling: Int = 0

    init {
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        flingHelper = FLingHelper(context)
        overScrollMode = View.OVER_SCROLL_NEVER;
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    dispatchPendingFling()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The first scroll callback after a fling resets the counter, so the distance is
                // measured from the fling's start and not from earlier drags.
                if (hasPendingFling) {
                    scrollSinceFling = 0
                    hasPendingFling = false
                }
                scrollSinceFling += dy
            }
        })
    }

    private fun dispatchPendingFling() {
        if(isScrollEnd()){
            if(pendingFlingVelocity != 0){
                // Clamp to plus or minus maxFlingVelocity; for example, 30000 with a max of 24000
                // becomes 24000.
                pendingFlingVelocity = Math.max(-maxFlingVelocity, Math.min(pendingFlingVelocity, maxFlingVelocity))
                val pendingDistance = flingHelper.getSplineFlingDistance(pendingFlingVelocity)

                // Only the unused part of the fling is forwarded: if the spline distance is 2000
                // px and the list moved 1500 px before reaching its end, the child gets the
                // velocity for the remaining 500 px.
                if(pendingDistance > scrollSinceFling){
                    val velocity = flingHelper.getVelocityByDistance(pendingDistance- scrollSinceFling)
                    GoodsListViewBinder.currentChildRecyclerView?.fling(0, velocity)
                }
            }
        }
        // Reset on every idle, whether or not the end was reached, so a stale velocity never
        // carries over.
        scrollSinceFling = 0
        pendingFlingVelocity = 0
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val ret = super.fling(velocityX, velocityY)
        // Only downward flings (positive velocityY) that the superclass accepted are remembered;
        // upward or rejected flings clear the pending velocity.
        if(ret && velocityY > 0){
            hasPendingFling = true
            pendingFlingVelocity = velocityY
        }else{
            pendingFlingVelocity = 0
        }
        return ret
    }

    /**
     * True when the list can no longer scroll down (direction 1).
     */
    fun isScrollEnd(): Boolean{
        return !canScrollVertically(1)
    }

}
