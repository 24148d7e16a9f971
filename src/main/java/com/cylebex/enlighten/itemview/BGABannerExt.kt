package com.cylebex.enlighten.itemview

import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner

// Two banner settings of a later BGABanner release than the one the registry serves (2.1.7).

/** Keeps the banner's height at its width divided by [ratio] (ratios of 0 or less do nothing). */
fun BGABanner.setAspectRatio(ratio: Float) {
    if (ratio <= 0f) return
    addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
        val height = ((right - left) / ratio).toInt()
        if (height > 0 && v.layoutParams.height != height) {
            v.layoutParams.height = height
            v.post { v.requestLayout() }
        }
    }
}

/** Shows or hides the page indicator: every child of the banner but its pager. */
fun BGABanner.setIndicatorVisibility(visible: Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child !is ViewPager) child.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
