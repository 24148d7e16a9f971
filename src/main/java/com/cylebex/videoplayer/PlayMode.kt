package com.cylebex.videoplayer

import androidx.annotation.IntDef

/**
 * The player modes, PLAY_MODE_WINDOW to PLAY_MODE_BUYERSHOW.
 */
@IntDef(
    PLAY_MODE_WINDOW,
    PLAY_MODE_LANDSCAPE_FULLSCREEN,
    PLAY_MODE_PORTRAIT_FULLSCREEN,
    PLAY_MODE_NO_CONTROLLER,
    PLAY_MODE_FLOAT,
    PLAY_MODE_LANDSCAPE_WINDOW,
    PLAY_MODE_BUYERSHOW
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class PlayMode
