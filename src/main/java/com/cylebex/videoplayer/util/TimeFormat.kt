package com.cylebex.videoplayer.util

import java.util.Locale

/**
 * Seconds as "mm:ss", or "h:mm:ss" from one hour on. Negative values show as "00:00".
 */
fun Long.formattedTime(): String {
    val total = if (this < 0) 0 else this
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val seconds = total % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

/**
 * Seconds, as formattedTime() shows them (the players hand their position and duration in seconds).
 */
@JvmName("formattedTimeOf")
fun formattedTime(seconds: Long): String = seconds.formattedTime()

/**
 * Seconds as formattedTime() shows them.
 */
@JvmName("formatTimeOf")
fun formatTime(seconds: Long): String = formattedTime(seconds)
