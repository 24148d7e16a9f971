package com.cylebex.videoplayer.util

/**
 * States of the cast controller that decide which buttons it shows.
 */
enum class ScreenCastState {
    IDLE,
    CONNECTING,
    LAUNCHING,
    COUNTING,
    LAST
}
