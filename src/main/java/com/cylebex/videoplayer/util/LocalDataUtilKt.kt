/*
 * Top-level helpers around the default SharedPreferences, reached through VideoPlayerApp's
 * application context. They store the daily timer's total seconds, used seconds and date token,
 * the last chosen video quality, the mobile-network playback switch and a weekly mobile-data tip
 * timestamp. The setters here write with apply, which is asynchronous. Getters fall back to zero,
 * an empty token, SD or false when a key is absent.
 */
@file:JvmName("LocalDataUtilKt")

package com.cylebex.videoplayer.util

import android.annotation.SuppressLint
import android.preference.PreferenceManager
import com.cylebex.videoplayer.VideoPlayerApp

@SuppressLint("ApplySharedPref")
fun setTotalTime(secs: Long) {
    preference().edit().putLong(TOTAL_TIME, secs).apply()
}


@SuppressLint("ApplySharedPref")
fun setTimerToken(token: String) {
    preference().edit().putString(TOKEN_TIMER, token).apply()
}

@SuppressLint("ApplySharedPref")
fun setUsingTime(secs: Long) {
    preference().edit().putLong(USING_TIME, secs).apply()
}

fun getTimerToken(): String = preference().getString(TOKEN_TIMER, "")!!
fun getTotalTime() = preference().getLong(TOTAL_TIME, 0)
fun getUsingTime() = preference().getLong(USING_TIME, 0)

private const val TOKEN_TIMER = "timer_token"
private const val TOTAL_TIME = "total_time"
private const val USING_TIME = "timer_using_time"
private const val KEY_UPDATE = "key_update"
private const val CAST_MODE = "CAST_MODE_IN_SELECTION"

fun saveLastSelectVideoQuality(quality: String) {
    preference().edit().putString(LAST_SELECT_VIDEO_QUALITY, quality).apply()
}

fun getLastSelectVideoQuality(): String {
    return preference().getString(LAST_SELECT_VIDEO_QUALITY, "SD")!!
}

fun enableMobileNetworkPlay(): Boolean {
    return preference().getBoolean(setting_key_mobile_network_play, false)
}

/**
 * 移动网络播放的时候是否提示用户，一周提示一次
 */
fun getMobileFlowNotTipInWeek(): Long {
    return preference().getLong(MOBILE_FLOW_NOT_TIP_IN_WEEK, 0)
}

/**
 * Stores the start time that getMobileFlowNotTipInWeek reads back.
 */
fun setMobileFLowNotTipInWeek(startTime: Long) {
    preference().edit().putLong(MOBILE_FLOW_NOT_TIP_IN_WEEK, startTime).apply()
}

/**
 * Looked up on each call, so VideoPlayerApp.instance must be initialised before any helper here
 * runs.
 */
private fun preference() = PreferenceManager.getDefaultSharedPreferences(VideoPlayerApp.instance.mAppContext)

private const val LAST_SELECT_VIDEO_QUALITY = "last_select_video_quality"
/**
 * 是否使用移动数据网络播放设置项
 */
private const val setting_key_mobile_network_play = "mobile_network_play"

private const val MOBILE_FLOW_NOT_TIP_IN_WEEK = "MOBILE_FLOW_NOT_TIP_IN_WEEK"

private const val MOBILE_FLOW_NOT_TIP_IN_2H = "MOBILE_FLOW_NOT_TIP_IN_2H"

@SuppressLint("ApplySharedPref")
private fun update() {
    preference().edit().putLong(KEY_UPDATE, System.currentTimeMillis()).commit()
}
