/*
 * Holds string constants naming player analytics events, and the callback interface through which
 * BuryManager hands each event on.
 */
package com.cylebex.videoplayer.bury

const val CAST_LOG = "CastLog"
const val CLICK_EPISODE = "VideoPlayerClickEpisode"
const val CLICK_FULL_SCREEN = "ClickFullScreen"
const val CLICK_NEXT = "VideoPlayerClickNext"
const val CLICK_NEXT_ARROW = "ClickNext"
const val CLICK_PAUSE_VIDEO = "ClickPauseVideo"
const val CLICK_PLAY_VIDEO = "ClickPlayVideo"
const val CLICK_PREVIOUS_ARROW = "ClickLast"
const val CLICK_PROJECT = "ClickProject"
const val CLICK_RELOAD = "VideoPlayerClickReload"
const val CLICK_REPEAT = "VideoPlayerClickRepeat"
const val CLICK_RESOLUTION = "VideoPlayerClickResolution"
const val CLICK_SETTING_MORE = "VideoPlayerClickMore"
const val CLICK_SPEED = "VideoPlayerClickSpeed"
const val CLICK_TIMING_AGAIN = "VideoPlayerClickTiming"
const val DRAG_PROGRESS = "DragProgress"
const val EVENT_CHOOSE_EPISODE = "VideoPlayerChooseEpisode"
const val EVENT_CHOOSE_RESOLUTION = "VideoPlayerChooseResolution"
const val EVENT_CHOOSE_SPEED = "VideoPlayerChooseSpeed"
const val EVENT_CHOOSE_TIMING = "VideoPlayerChooseTime"
const val EVENT_SHOW_NEXT = "VideoPlayerShowNext"
const val EVENT_SHOW_NEXT_ARROW = "ShowNext"
const val EVENT_SHOW_PREVIOUS_ARROW = "ShowLast"
const val EVENT_SHOW_RELOAD = "VideoPlayerShowReload"
const val EVENT_SHOW_REPEAT = "VideoPlayerShowRepeat"
const val SHOW_TIME_UP = "VideoPlayerShowTimeUp"

/**
 * BuryManager keeps only one listener; until one is set, every bury call is silently dropped.
 */
interface OnBuryListener {
    /**
     * params is BuryManager's reusable map, which is cleared and refilled on its next bury call,
     * so an implementation that keeps it after returning should copy it first. pageName is empty
     * when the initialised view carried no page-name tag.
     */
    fun bury(pageName: String, eventName: String, params: Map<String, Any>)
}
