package com.cylebex.videoplayer

const val PLAY_MODE_WINDOW = 1
const val PLAY_MODE_LANDSCAPE_FULLSCREEN = 2
const val PLAY_MODE_PORTRAIT_FULLSCREEN = 3
const val PLAY_MODE_NO_CONTROLLER = 4
const val PLAY_MODE_FLOAT = 5
const val PLAY_MODE_LANDSCAPE_WINDOW = 6
const val PLAY_MODE_BUYERSHOW = 7

/**
 * States start at 1, so 0 matches no state.
 */
const val PLAY_STATE_PLAYING = 1
const val PLAY_STATE_PAUSE = 2
const val PLAY_STATE_LOADING = 3
const val PLAY_STATE_END = 4
const val PLAY_STATE_ERROR = 5
const val PLAY_STATE_CONNECTING = 6
const val PLAY_STATE_DISCONNECT = 7
const val PLAY_STATE_CONNECTED = 8

const val ORIENTATION_LANDSCAPE = 1
const val ORIENTATION_PORTRAIT = 2

const val RESIZE_MODE_FIT_CENTER = 0
const val RESIZE_MODE_FIT_START = 1
const val RESIZE_MODE_FIT_END = 2
const val RESIZE_MODE_MATCH_WIDTH = 3
const val RESIZE_MODE_MATCH_HEIGHT = 4
const val RESIZE_MODE_CENTER_CROP = 5
const val RESIZE_MODE_MATCH_PARENT = 6
const val RESIZE_MODE_NONE = 7

/**
 * The threshold below which the aspect ratio of the surface is considered indistinguishable from
 * the video aspect ratio.
 */
const val MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f

/**
 * Milliseconds: 7000 ms is 7 seconds.
 */
const val CONTROLLER_AUTO_HIDE_TIME = 7000L

// 自动播放下一个视频间隔
const val AUTO_NEXT = 5

/**
 * A week in microseconds. 7*24*60*60*1000 = 604,800,000 still fits in Int, and the trailing 1000L
 * turns the product into Long, giving 604,800,000,000.
 */
const val timeWeek = 7 * 24 * 60 * 60 * 1000 * 1000L

/**
 * These are private-use Unicode code points, so they show only in a font that defines those
 * glyphs.
 */
const val ICON_PLAY = "\ue612"
const val ICON_PAUSE = "\ue611"
const val ICON_BRIGHTNESS = "\ue61a"
const val ICON_VOLUME = "\ue609"
const val ICON_ENTER_FULLSCREEN = "\ue610"
const val ICON_EXIT_FULLSCREEN = "\ue617"
val s = R.string.icon_full_screen
const val ICON_FAVORITE = "\ue645"
const val ICON_FAVORITE_SUCCESS = "\ue651"

/**
 * This controls How often the UI playerView updates the player as playback progresses.
 * Milliseconds.
 */
const val MAX_UPDATE_PROGRESS_MS = 1000L
