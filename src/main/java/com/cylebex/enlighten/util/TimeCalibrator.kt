/*
 * Keeps a server-aligned clock. A singleton asks its presenter for the server timestamp; on
 * success, or on a failure before any tick has started, it stores a TimeInfo and restarts a
 * one-second TimerTask. The task advances that same TimeInfo object in place, so getCurrentTime
 * sees the ticking value. The task also notifies DurationReporter when the server time reaches a
 * new minute or day. When no server time is held, callers fall back to the device clock and a bury
 * event is logged.
 */
package com.cylebex.enlighten.util

import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.TimeStampInfo
import com.cylebex.enlighten.bean.mrc.TimeInfo
import com.cylebex.enlighten.mvp.contract.TimeCalibratorContract
import com.cylebex.enlighten.mvp.presenter.TimeCalibratorPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.jvm.JvmField

/**
 * @Description: <用于服务器时间和系统时间的同步>
 */
class TimeCalibrator private constructor() : TimeCalibratorContract.View {
    @Volatile
    private var timeInfo: TimeInfo? = null
    @Volatile
    private var tickTask: TimeTickTask? = null
    @Inject
    @JvmField
    var presenter : TimeCalibratorPresenter? = null

    /**
     * Injection must come before attachView, since inject is what fills the presenter field;
     * calibrate does nothing if the field stays null.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
    }

    fun adjustCurrentTimeStamp(timestamp: Long) {
        timeInfo = TimeInfo(timestamp)
        rescheduleTick()
    }

    @Synchronized
    private fun rescheduleTick() {
        // Cancelling the old task before creating a new one leaves at most one ticker advancing
        // time on the shared Timer, and synchronization stops two callers from interleaving here.
        tickTask?.cancel()
        tickTask = TimeTickTask(timeInfo)
        // Runs after 1000 ms, then every 1000 ms with fixed delay. Each run adds exactly 1000 ms,
        // whatever time really elapsed.
        timer.schedule(tickTask, 1000, 1000)
    }

    class TimeTickTask(var timeInfo: TimeInfo?) : TimerTask() {
        override fun run() {

            timeInfo?.sysTime = advanceTime(timeInfo?.sysTime, 1000, false)
            timeInfo?.serTime = advanceTime(timeInfo?.serTime, 1000, true)

            if (timeInfo?.serTime == null) {
                getInstance().buryOnEvent("TimerCalibratorTask->run", timeInfo?.sysTime, null)
            }
        }

        /**
         * The amount is added in milliseconds. Only server time triggers reports, and a day change
         * wins over a minute change: 23:59:59.500 plus 1000 gives 00:00:00.500 on the next day, so
         * onNewDay runs and onNewMinute does not.
         */
        private fun advanceTime(curTimeMillis: Long?, seconds: Int, isSerTime: Boolean): Long?{
            return curTimeMillis?.run {
                val preTime = Calendar.getInstance().apply { timeInMillis = curTimeMillis }
                val curTime = Calendar.getInstance().apply { timeInMillis = curTimeMillis; add(Calendar.MILLISECOND, seconds) }
                when {
                    isSerTime && (preTime[Calendar.YEAR] != curTime[Calendar.YEAR] || preTime[Calendar.MONTH] != curTime[Calendar.MONTH] || preTime[Calendar.DAY_OF_MONTH] != curTime[Calendar.DAY_OF_MONTH]) -> {
                        // 跨天
                        DurationReporter.getInstance().onNewDay()
                    }
                    // Any change of minute, including 59 to 0 at an hour boundary, reaches
                    // onNewMinute.
                    isSerTime && curTime[Calendar.MINUTE] != preTime[Calendar.MINUTE] -> {
                        // 进入新的一分钟
                        DurationReporter.getInstance().onNewMinute(curTime.timeInMillis)
                    }
                    else -> {
                        // no actions needed
                    }
                }
                curTime.timeInMillis
            }
        }
    }

    fun buryOnEvent(event: String, sysTime: Long?, serTime: Long?) {
        val keyList = ArrayList<String>()
        val valueList = ArrayList<String>()

        keyList.add("timeInfo.sysTime")
        valueList.add(sysTime?.let { dateFormat.format(it) } ?: "")

        keyList.add("App.status")
        valueList.add(MainApplication.appStatus)

        keyList.add("timeInfo.serTime")
        valueList.add(serTime?.let { dateFormat.format(serTime) } ?: "")

        BuryDataManager.getInstance().eventUb(buryPoint, event, keyList, valueList)
    }

    override fun getCurrentTimeStampFailed() {
        // A restored offset is applied only while no ticker is running, so a failed recalibration
        // never overrides a clock that is already ticking.
        if (tickTask == null) {
            val lastTimeInfo = DurationReporter.getInstance().getLastTimeCalibrateFromLocal() ?: return
            val curSystemTime = System.currentTimeMillis()
            val preSystemTime = lastTimeInfo.sysTime ?: 0L
            // 以上次记录的时间为initial值，同时根据系统时间计算偏移量
            val systemOffset = curSystemTime - preSystemTime
            val preServerTime = lastTimeInfo.serTime
            // Example: a saved sys time of 1,000,000 and ser time of 1,005,000, with the device
            // now at 1,060,000, gives 1,065,000 plus the few milliseconds spent here. With no
            // saved server time, serTime stays null.
            timeInfo = TimeInfo(preServerTime?.let { it + systemOffset + (System.currentTimeMillis() - curSystemTime) })
            buryOnEvent("TimeCalibrator->getCurrentTimeStampFailed", timeInfo?.sysTime, timeInfo?.serTime)
            rescheduleTick()
        }
    }

    override fun getCurrentTimeStampSuccess(timeStampInfo: TimeStampInfo?) {
        timeInfo = TimeInfo(timeStampInfo?.timestamp)
        rescheduleTick()
    }

    override fun showError(errorMsg: String?, errorCode: Int) { }

    override fun showLoading() { }

    override fun hideLoading() { }

    private fun copyTimeInfo(currentTimeInfo: TimeInfo?): TimeInfo {
        return TimeInfo(currentTimeInfo?.serTime)
    }

    fun calibrate() {
        presenter?.getCurrentTimeInfo()
    }

    /**
     * Falls back to the device clock when no server time is held.
     */
    fun getCurrentTime(): Long = timeInfo?.serTime ?: System.currentTimeMillis()

    /**
     * Returns a fresh TimeInfo built from the server time, so callers cannot change the object the
     * ticker advances.
     */
    fun getCurrentTimeInfo(): TimeInfo? = copyTimeInfo(timeInfo)

    companion object {
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TimeCalibrator() }
        @JvmStatic
        fun getInstance(): TimeCalibrator = instanceLazy.value

        @JvmStatic
        @get:JvmName("instance")
        val instance: TimeCalibrator get() = instanceLazy.value
        private val timer = Timer()
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        private const val buryPoint = "APP_CUSTOM_BURY_SCREEN"

        const val TAG = "TimeCalibrator"
    }
}
