/*
 * Callback for training-camp taps, given a zero-based position and the item.
 */
package com.cylebex.enlighten.itemview.earlycore

import com.cylebex.enlighten.bean.earlycore.ContentTrainingCamp

interface OnTrainingCampClickListener {
    fun onTrainingCampClick(index: Int, trainingCamp: ContentTrainingCamp)
}
