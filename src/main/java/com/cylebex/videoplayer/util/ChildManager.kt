/*
 * Enforces a daily playback allowance: totalTime seconds are allowed per calendar day, and
 * mUsingTime counts the seconds used, with both persisted through the preference helpers. start
 * posts a countdown that ticks once a second and reports the remaining seconds to OnTimerListener
 * callbacks, and it also posts a runnable that saves usage every 30 seconds. pause removes both
 * runnables and saves usage. A stored date token resets usage to zero the first time usage is read
 * on a new day, and a totalTime of zero disables timing. Ticks run on the main looper, and the
 * list and counters are unsynchronized.
 */
package com.cylebex.videoplayer.util

import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日播放时长的计时管理。
 */
class ChildManager private constructor() {
    private var mUsingTime = 0L
    private val mHandler = Handler(Looper.getMainLooper())
    private val mSaveUsingTimeRunnable = Runnable { saveUsingTime() }
    private val mCountDownRunnable = Runnable { countDown() }
    private val mCallbackList = ArrayList<OnTimerListener>()
    var totalTime = 0L

    init {
        totalTime = getTotalTime()
        mUsingTime = localUsingTime
    }

    /**
     * 设置每天有效播放时长，包括当前是否正在播放
     *
     * @param minute 每天有效播放时长，单位：分钟。
     * @param isPlaying 是否正在播放
     */
    fun updateTotalTime(minute: Int, isPlaying: Boolean) {
        // Minutes become seconds, so 45 becomes 2700, and usage is reset so the new allowance
        // starts from zero today.
        totalTime = minute * 60L
        setTotalTime(totalTime)
        mUsingTime = 0
        setUsingTime(0)
        if (isPlaying) {
            start()
        }
    }

    /**
     * 今日剩余时间：总时间 - 已使用时间
     */
    val todayRemainingTime: Long get() = totalTime - mUsingTime

    /**
     * Reading this has side effects: when the stored token differs from today's yyyy-MM-dd string,
     * the stored usage is zeroed and the token is replaced.
     */
    private val localUsingTime: Long
        get() {
            val timeToken = getTimerToken()
            val currentTimeToken = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            //New day
            return if (timeToken != currentTimeToken) {
                setUsingTime(0)
                setTimerToken(currentTimeToken)
                0
            } else {
                getUsingTime()
            }
        }

    private fun saveUsingTime() {
        setUsingTime(mUsingTime)
        mHandler.postDelayed(mSaveUsingTimeRunnable, UPDATE_REMAINING_TIME_CYCLE)
    }

    /**
     * 开始计时并回调
     *
     * Start timing and callback
     */
    fun start() {
        // Removing both runnables first keeps repeated start calls from stacking duplicate tick
        // loops.
        mHandler.removeCallbacks(mCountDownRunnable)
        mHandler.removeCallbacks(mSaveUsingTimeRunnable)
        if (totalTime > 0) {
            mUsingTime = localUsingTime
            if (inUsingTime) {
                mHandler.postDelayed(mSaveUsingTimeRunnable, UPDATE_REMAINING_TIME_CYCLE)
                mHandler.post(mCountDownRunnable)
            } else {
                mCallbackList.forEach {
                    it.onTimeUp()
                }
            }
        }
    }

    /**
     * 是否在有效计时时间内
     */
    private val inUsingTime: Boolean
        get() = mUsingTime < totalTime
    /**
     * 暂停计时
     */
    fun pause() {
        mHandler.removeCallbacks(mSaveUsingTimeRunnable)
        mHandler.removeCallbacks(mCountDownRunnable)
        setUsingTime(mUsingTime)
    }

    /**
     * 每秒倒计时一次并回调剩余时间，时间用完时回调并暂停
     */
    private fun countDown() {
        if (mUsingTime < totalTime) {
            mCallbackList.forEach {
                it.onCountDown(totalTime - mUsingTime)
            }
            mHandler.postDelayed(mCountDownRunnable, 1000)
        } else {
            mCallbackList.forEach {
                it.onTimeUp()
            }
            pause()
        }
        // The increment runs after the check, so with totalTime 3 and no usage, listeners see 3, 2
        // and 1, then time-up on the fourth tick.
        mUsingTime++
    }

    /**
     * 添加计时回调
     *
     * @param l The timer callback to be added
     */
    fun addTimerCallback(l: OnTimerListener) {
        mCallbackList.add(l)
    }

    /**
     * 移除计时回调
     *
     * @param l The timer callback to be removed
     */
    fun removeTimerCallback(l: OnTimerListener) {
        mCallbackList.remove(l)
    }

    companion object {
        private const val UPDATE_REMAINING_TIME_CYCLE = 1000 * 30L // 30s

        @get:JvmName("instance")
        val instance: ChildManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ChildManager()
        }
        @JvmStatic fun getInstance(): ChildManager = instance
    }
}
