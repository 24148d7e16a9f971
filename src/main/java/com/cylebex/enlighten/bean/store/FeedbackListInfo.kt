/*
 * Pairs a feedback count with a list of feedback items.
 */
package com.cylebex.enlighten.bean.store

import com.cylebex.enlighten.bean.FeedbackItem

/**
 * The count is passed in separately and need not equal the list size.
 */
data class FeedbackListInfo(var count: Int,var list:List<FeedbackItem>)
