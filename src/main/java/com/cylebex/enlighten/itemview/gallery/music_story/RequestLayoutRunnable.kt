/*
 * Runnable that asks the given ViewPager to measure and lay out again.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import androidx.viewpager.widget.ViewPager

internal class RequestLayoutRunnable(private val pager: ViewPager) : Runnable {
    override fun run() {
        pager.requestLayout()
    }
}
