package com.cylebex.videoplayer.util

/**
 * Actions of the cast controller buttons, kept in each button's tag.
 */
enum class ScreenCastButton {
    EXIT_SCREEN_CAST,
    DEFINITION_SELECTOR,
    EXCHANGE_DEVICE,
    NEXT,
    REPLAY
}
