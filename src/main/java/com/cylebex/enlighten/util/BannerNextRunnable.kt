/*
 * Auto-scrolls a ViewPager banner by reposting itself every time milliseconds while the pager has
 * pages.
 */
package com.cylebex.enlighten.util

import androidx.viewpager.widget.ViewPager

class BannerNextRunnable(val time: Long) : Runnable {
    private var viewPager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeCallbacks(this)
        this.viewPager = viewPager
    }

    override fun run() {
        viewPager?.let {
            val adapter = it.adapter
            if (adapter != null && adapter.count > 0) {
                // Wraps around: with 3 pages, page 2 goes to (2+1)%3 = 0. A missing or empty
                // adapter ends the loop.
                it.currentItem = (it.currentItem + 1) % adapter.count
                it.postDelayed(this, time)
            }
        }
    }
}
