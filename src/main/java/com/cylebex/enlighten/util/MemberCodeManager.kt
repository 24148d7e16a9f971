package com.cylebex.enlighten.util

import android.os.CountDownTimer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Validity and refresh countdown of the mate member QR code. Timestamps are in milliseconds.
 */
object MemberCodeManager {

    private var countDownTimer: CountDownTimer? = null

    /**
     * Whole days from today to the day of endTime: 0 when it ends today, negative when it has
     * ended, -1 when endTime is null.
     */
    fun calculateRemainingDays(endTime: Long?): Int {
        if (endTime == null) return -1
        val today = startOfDay(System.currentTimeMillis())
        val endDay = startOfDay(endTime)
        return ((endDay - today) / (24 * 60 * 60 * 1000L)).toInt()
    }

    fun formatTimestamp(timestamp: Long?, pattern: String): String {
        if (timestamp == null) return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Counts seconds down once a second; onTick gets the seconds left and onFinish runs at zero.
     * A running countdown is stopped first. A null or non-positive time starts nothing.
     */
    fun startCountDown(seconds: Int?, onFinish: () -> Unit, onTick: (Long) -> Unit) {
        stopCountDown()
        if (seconds == null || seconds <= 0) return
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                countDownTimer = null
                onFinish.invoke()
            }
        }.start()
    }

    fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startOfDay(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
