/*
 * Receives the minute count the user picks in the time picker.
 */
package com.cylebex.videoplayer.view

interface OnSelectListener {
    /**
     * 选择了分钟数
     */
    fun onSelect(minutes: Int)
}
