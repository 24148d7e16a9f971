/*
 * Extends the FloatLayout callbacks with a clear-history action, so one object can receive both
 * the layout's events and the clear button tap.
 */
package com.cylebex.enlighten.itemview.mall.search

import com.cylebex.common.view.FloatLayout

interface OnHistoryOperatorListener : FloatLayout.OnFloatLayoutOperatorListener {

    fun onHistoryClear()
}
