/*
 * Gives empty default bodies to the AudioController.AudioControlListener callbacks, so an
 * implementer overrides only the ones it needs. It also adds setDurationTimeString, a new no-op
 * member that does not override the parent.
 */
package com.cylebex.enlighten.listener

import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum

interface PlayAudioListener : AudioController.AudioControlListener {
    override fun onCountOver5Millis() {}

    override fun onTimer(timeMillis: String?) {}

    override fun onClockCompleted() {}

    override fun setCurPositionTime(typeEnum: PlayTypeEnum?, key: String?, curPositionTime: Long, isPlay: Boolean,
                                    buffering: Boolean) {}

    override fun setDurationTime(typeEnum: PlayTypeEnum?, key: String?, durationTime: Long) {}

    override fun setCurTimeString(typeEnum: PlayTypeEnum?, key: String?, curTimeString: String?) {}

    /**
     * Not marked override, so it is declared here rather than inherited, and implementers may
     * override it like the others.
     */
    fun setDurationTimeString(typeEnum: PlayTypeEnum?, key: String?, durationTimeString: String?) {}

    override fun setUITime(typeEnum: PlayTypeEnum?, key: String?, uiTimeString: String?) {}

    override fun isPlay(typeEnum: PlayTypeEnum?, key: String?, isPlay: Boolean) {}

    override fun onChange(typeEnum: PlayTypeEnum?, key: String?, pos: Int) {}
}
