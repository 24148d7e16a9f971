/*
 * Shows a menu of six playback speeds, with the current one in the orange accent colour and the
 * rest in white. Tapping a different speed recolours the old and new labels and turns the enum
 * into a float multiplier for the nearest IController ancestor's callback. It also stores the
 * speed both here and in the shared ControllerFullScreen.Companion.speed, then hides the menu.
 * show compares this view's own value with the shared one and moves the highlight when they
 * differ, so the menu reflects a speed that was set elsewhere.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylebex.videoplayer.PlaySpeed
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.controller.ControllerFullScreen
import com.cylebex.videoplayer.controller.IController

class SpeedSelectorLayout : RelativeLayout {
    private val orangeColor = resources.getColor(R.color.base_orange)
    lateinit var speed0_5Txt: TextView
    lateinit var speed0_75Txt: TextView
    lateinit var speed1_0Txt: TextView
    lateinit var speed1_25Txt: TextView
    lateinit var speed1_5Txt: TextView
    lateinit var speed2_0Txt: TextView

    /**
     * The speed whose label this view last turned orange. It starts at 1.0 and is brought into
     * line with the shared value by speedChange and show.
     */
    private var mSpeed: PlaySpeed = PlaySpeed.PLAY_SPEED_1_0

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_speed_selector, this, true)

        speed0_5Txt = findViewById(R.id.speed0_5Txt)
        speed0_75Txt = findViewById(R.id.speed0_75Txt)
        speed1_0Txt = findViewById(R.id.speed1_0Txt)
        speed1_25Txt = findViewById(R.id.speed1_25Txt)
        speed1_5Txt = findViewById(R.id.speed1_5Txt)
        speed2_0Txt = findViewById(R.id.speed2_0Txt)

        speed0_5Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_0_5) }
        speed0_75Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_0_75) }
        speed1_0Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_1_0) }
        speed1_25Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_1_25) }
        speed1_5Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_1_5) }
        speed2_0Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_2_0) }
    }

    /**
     * Walks up the view parents to the first IController. It returns null when the view is
     * detached or no ancestor matches, and then the speed changes only in this view and the shared
     * field.
     */
    private fun getController(): IController? {
        var parent = this.parent
        while (parent != null) {
            if (parent is IController) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * The when is an expression over the enum, so it must cover every constant. A new PlaySpeed
     * value will not compile until it is mapped here. For example, PLAY_SPEED_1_25 becomes 1.25f
     * for onSpeedChange.
     */
    private fun getFloatSpeed(speed: PlaySpeed): Float {
        return when (speed) {
            PlaySpeed.PLAY_SPEED_1_0     -> 1.0f
            PlaySpeed.PLAY_SPEED_0_5    -> 0.5f
            PlaySpeed.PLAY_SPEED_0_75   -> 0.75f
            PlaySpeed.PLAY_SPEED_1_25   -> 1.25f
            PlaySpeed.PLAY_SPEED_1_5    -> 1.5f
            PlaySpeed.PLAY_SPEED_2_0    -> 2.0f
        }
    }

    /**
     * Also exhaustive over the enum. It maps each speed to the label that gets coloured.
     */
    private fun getTextViewBySpeed(speed: PlaySpeed): TextView {
        return when (speed) {
            PlaySpeed.PLAY_SPEED_1_0     -> speed1_0Txt
            PlaySpeed.PLAY_SPEED_0_5    -> speed0_5Txt
            PlaySpeed.PLAY_SPEED_0_75   -> speed0_75Txt
            PlaySpeed.PLAY_SPEED_1_25   -> speed1_25Txt
            PlaySpeed.PLAY_SPEED_1_5    -> speed1_5Txt
            PlaySpeed.PLAY_SPEED_2_0    -> speed2_0Txt
        }
    }

    private fun speedChange(speed: PlaySpeed) {
        // Tapping the speed that is already current does nothing, and the menu stays open.
        if (mSpeed != speed) {
            getTextViewBySpeed(speed).setTextColor(orangeColor)
            // This still reads the old mSpeed, because the field is only updated a few lines
            // below. The order matters for turning the previous label white.
            getTextViewBySpeed(mSpeed).setTextColor(Color.WHITE)
            getController()?.callback?.onSpeedChange(getFloatSpeed(speed))
            mSpeed = speed
            // Written to the shared companion field so that a later show on this or another
            // instance highlights the same speed.
            ControllerFullScreen.Companion.speed = speed
            hide()
        }
    }

    fun show() {
        this.visibility = View.VISIBLE
        // For enum constants, reference inequality gives the same result as !=. The labels are
        // recoloured only when the shared speed differs from the one this view last highlighted.
        if (mSpeed !== ControllerFullScreen.Companion.speed) {
            getTextViewBySpeed(mSpeed).setTextColor(Color.WHITE)
            getTextViewBySpeed(ControllerFullScreen.Companion.speed).setTextColor(orangeColor)
            mSpeed = ControllerFullScreen.Companion.speed
        }
    }

    fun hide() {
        this.visibility = View.GONE
    }
}
