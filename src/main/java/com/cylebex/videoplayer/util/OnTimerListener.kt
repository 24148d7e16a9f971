/*
 * Receives countdown ticks with the remaining seconds and a time-up signal; both default to
 * no-ops.
 */
package com.cylebex.videoplayer.util

/**
 * 计时监听接口：计时更新、结束计时
 */
interface OnTimerListener {
    fun onCountDown(remaining: Long) {}
    fun onTimeUp() {}
}
