/*
 * Stacks ViewPager2 pages on top of each other and shrinks each page as it moves away from the
 * centre, hiding it once it is close to a full page offset.
 */
package com.cylebex.enlighten.itemview.mall

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class PopTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Cancelling the pager's own horizontal offset keeps every page in place, so only scale
        // and visibility change as the pager scrolls.
        page.translationX = -position * page.width
        if (position < -1 || position > 1) {
            page.visibility = View.GONE
        } else {
            // At position 0.5 the page is drawn at half size. At exactly ±0.8 neither branch runs,
            // so visibility and scale stay as they were.
            if (abs(position) < 0.8) {
                page.visibility = View.VISIBLE
                page.scaleX = 1f - abs(position)
                page.scaleY = 1f - abs(position)
            } else if (abs(position) > 0.8) {
                page.visibility = View.GONE
            }
        }
    }
}
