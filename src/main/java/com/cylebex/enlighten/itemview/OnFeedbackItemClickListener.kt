/*
 * Callback reporting which feedback item was tapped.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.FeedbackItem

interface OnFeedbackItemClickListener {
    fun onFeedbackItemClick(item: FeedbackItem)
}
