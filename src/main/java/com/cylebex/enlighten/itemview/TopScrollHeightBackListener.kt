/*
 * Callback through which a banner asks whether to show back-top and reports its height.
 */
package com.cylebex.enlighten.itemview

import android.view.View

interface TopScrollHeightBackListener {
    fun isFirstTopScroll(): Boolean
    fun onTopScrollHeightBack(topView: View?, topScrollHeight: Int)
}
