/*
 * Playback speed options; ordinals follow declaration order, from PLAY_SPEED_2_0 down to
 * PLAY_SPEED_0_5.
 */
package com.cylebex.videoplayer

enum class PlaySpeed {

    PLAY_SPEED_2_0,

    PLAY_SPEED_1_5,

    PLAY_SPEED_1_25,

    PLAY_SPEED_1_0,

    PLAY_SPEED_0_75,

    PLAY_SPEED_0_5

}
