/*
 * Shows a panel of playback-speed choices and viewing-time-limit choices for the player, and
 * forwards each pick to the callback of the nearest IController ancestor. A speed click recolors
 * the chosen TextView, stores the speed in mSpeed and in the shared ControllerFullScreen.speed,
 * then hides the panel. A limit click reports the minutes, logs an analytics event and recolors
 * the limit row. show() registers for ChildManager countdown ticks and rebuilds the highlights,
 * while hide() unregisters, so the two calls must stay paired.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylebex.videoplayer.PlaySpeed
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.controller.ControllerFullScreen
import com.cylebex.videoplayer.controller.IController
import com.cylebex.videoplayer.util.ChildManager
import com.cylebex.videoplayer.util.OnTimerListener
import com.cylebex.videoplayer.util.formatTime
import java.util.Locale

class MoreSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), OnTimerListener {

    /**
     * Speed options, one per PlaySpeed value, reached through getTextViewBySpeed.
     */
    lateinit var speed0_5Txt: TextView
    lateinit var speed0_75Txt: TextView
    lateinit var speed1_0Txt: TextView
    lateinit var speed1_25Txt: TextView
    lateinit var speed1_5Txt: TextView
    lateinit var speed2_0Txt: TextView
    /**
     * Time-limit options; timeCustomTxt opens the picker instead of applying a fixed value.
     */
    lateinit var time10Txt: TextView
    lateinit var time20Txt: TextView
    lateinit var time30Txt: TextView
    lateinit var time60Txt: TextView
    lateinit var timeCustomTxt: TextView
    lateinit var noLimitTxt: TextView
    /**
     * Holds the formatted remaining daily time and is hidden whenever that time is zero or below.
     */
    lateinit var remainingTimeTxt: TextView
    /**
     * Speed whose TextView currently carries selectColor; speedChange and show() whiten this one
     * before highlighting another.
     */
    private var mSpeed = PlaySpeed.PLAY_SPEED_1_0
    /**
     * Read once at construction and reused for every highlighted option.
     */
    private val selectColor = resources.getColor(R.color.base_orange)
    /**
     * Built on the first custom-time click and reused afterwards, so its listener is attached only
     * once.
     */
    private var mPicker: TimePickerDialog? = null


    init {
        initView()
    }

    /**
     * Walks up the parent chain and returns the first IController found; it returns null when no
     * ancestor implements it, and callers then skip the callback.
     */
    private fun getController(): IController? {
        var p = parent
        while (p != null) {
            if (p is IController) {
                return p
            }
            p = p.getParent()
        }
        return null
    }

    private fun getFloatSpeed(speed: PlaySpeed) =
        when (speed) {
            PlaySpeed.PLAY_SPEED_0_5 -> 0.5f
            PlaySpeed.PLAY_SPEED_0_75 -> 0.75f
            PlaySpeed.PLAY_SPEED_1_0 -> 1.0f
            PlaySpeed.PLAY_SPEED_1_25 -> 1.25f
            PlaySpeed.PLAY_SPEED_1_5 -> 1.5f
            PlaySpeed.PLAY_SPEED_2_0 -> 2.0f
        }

    private fun getTextViewBySpeed(speed: PlaySpeed) =
        when (speed) {
            PlaySpeed.PLAY_SPEED_0_5 -> speed0_5Txt
            PlaySpeed.PLAY_SPEED_0_75 -> speed0_75Txt
            PlaySpeed.PLAY_SPEED_1_0 -> speed1_0Txt
            PlaySpeed.PLAY_SPEED_1_25 -> speed1_25Txt
            PlaySpeed.PLAY_SPEED_1_5 -> speed1_5Txt
            PlaySpeed.PLAY_SPEED_2_0 -> speed2_0Txt
        }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_more_setting, this, true)
        speed0_5Txt = findViewById(R.id.speed0_5Txt)
        speed0_75Txt = findViewById(R.id.speed0_75Txt)
        speed1_0Txt = findViewById(R.id.speed1_0Txt)
        speed1_25Txt = findViewById(R.id.speed1_25Txt)
        speed1_5Txt = findViewById(R.id.speed1_5Txt)
        speed2_0Txt = findViewById(R.id.speed2_0Txt)
        noLimitTxt = findViewById(R.id.noLimitTxt)
        time10Txt = findViewById(R.id.time10Txt)
        time20Txt = findViewById(R.id.time20Txt)
        time30Txt = findViewById(R.id.time30Txt)
        time60Txt = findViewById(R.id.time60Txt)
        timeCustomTxt = findViewById(R.id.timeCustomTxt)
        remainingTimeTxt = findViewById(R.id.remainingTimeTxt)
        speed0_5Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_0_5) }
        speed0_75Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_0_75) }
        speed1_0Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_1_0) }
        speed1_25Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_1_25) }
        speed1_5Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_1_5) }
        speed2_0Txt.setOnClickListener { speedChange(PlaySpeed.PLAY_SPEED_2_0) }
        noLimitTxt.setOnClickListener { limitChange(0) }
        time10Txt.setOnClickListener { limitChange(10) }
        time20Txt.setOnClickListener { limitChange(20) }
        time30Txt.setOnClickListener { limitChange(30) }
        time60Txt.setOnClickListener { limitChange(60) }
        timeCustomTxt.setOnClickListener { showTimePicker() }
        // Consume clicks so they don't reach the views below
        setOnClickListener {

        }
    }

    /**
     * timerValue is in seconds and is cut to whole minutes by integer division. For example, 1800
     * gives 30 and highlights time30Txt, while 2700 (45) or 599 (9) fall to timeCustomTxt. Every
     * option is whitened first so that only one stays highlighted.
     */
    private fun initViewByTimerValue(timerValue: Long) {
        noLimitTxt.setTextColor(Color.WHITE)
        time10Txt.setTextColor(Color.WHITE)
        time20Txt.setTextColor(Color.WHITE)
        time30Txt.setTextColor(Color.WHITE)
        time60Txt.setTextColor(Color.WHITE)
        timeCustomTxt.setTextColor(Color.WHITE)
        val minute = timerValue / 60
        if (minute == 0L) {
            // Zero means no limit, so there is no remaining time to show.
            remainingTimeTxt.visibility = GONE
            noLimitTxt.setTextColor(selectColor)
        } else if (minute == 10L) {
            time10Txt.setTextColor(selectColor)
        } else if (minute == 20L) {
            time20Txt.setTextColor(selectColor)
        } else if (minute == 30L) {
            time30Txt.setTextColor(selectColor)
        } else if (minute == 60L) {
            time60Txt.setTextColor(selectColor)
        } else {
            timeCustomTxt.setTextColor(selectColor)
        }
    }

    /**
     * minute 0 stands for no limit; the value goes unchanged to the controller and is multiplied
     * by 60 because initViewByTimerValue expects seconds.
     */
    private fun limitChange(minute: Int) {
        BuryManager.getInstance()
            .bury("VideoPlayerChooseTime", "Duration", getBuryValueByMinute(minute))
        val controller = getController()
        controller?.callback?.onTimerChanged(minute)
        initViewByTimerValue(60 * minute.toLong())
    }

    private fun showTimePicker() {
        // Picker results go through limitChange, so a picked value of 10 is logged and highlighted
        // as the 10-minute preset rather than as custom.
        if (mPicker == null) {
            mPicker = TimePickerDialog(context).apply {
                setOnSelectListener(object : OnSelectListener {
                    override fun onSelect(minutes: Int) {
                        limitChange(minutes)
                    }
                })

            }
        }
        // Hiding first also unregisters the timer callback while the dialog is open; updates
        // resume only after show() is called again.
        hide()
        mPicker!!.show()
    }

    /**
     * Reports the speed as a float multiplier, e.g. PLAY_SPEED_1_25 becomes 1.25f, and stores it
     * in ControllerFullScreen.speed so that show() can resync later.
     */
    private fun speedChange(speed: PlaySpeed) {
        getTextViewBySpeed(speed).setTextColor(selectColor)
        getTextViewBySpeed(mSpeed).setTextColor(Color.WHITE)
        val controller = getController()
        controller?.callback?.onSpeedChange(getFloatSpeed(speed))
        mSpeed = speed
        ControllerFullScreen.speed = speed
        hide()
    }

    fun hide() {
        visibility = GONE
        // Stops ChildManager from delivering countdown ticks to this hidden view.
        ChildManager.getInstance().removeTimerCallback(this)
    }

    override fun onCountDown(remaining: Long) {
        // A remaining time of zero or less hides the line instead of showing a non-positive time.
        if (remaining > 0) {
            remainingTimeTxt.visibility = VISIBLE
            remainingTimeTxt.text = String.format(Locale.getDefault(), "每日观看时长    %s", formatTime(remaining))
        } else {
            remainingTimeTxt.visibility = GONE
        }
    }

    override fun onTimeUp() {
        Log.e("dev","onTimeUp: ${"MoreSettingLayout"} 收到")
        remainingTimeTxt.visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
        remainingTimeTxt.visibility = GONE
        ChildManager.getInstance().addTimerCallback(this)
        // totalTime is treated as seconds, matching the minute division in initViewByTimerValue.
        initViewByTimerValue(ChildManager.getInstance().totalTime)
        // Fills the remaining-time line at once instead of waiting for the next onCountDown tick.
        val remainTime = ChildManager.getInstance().todayRemainingTime
        if (remainTime > 0) {
            remainingTimeTxt.visibility = VISIBLE
            remainingTimeTxt.text = String.format("每日观看时长    %s", formatTime(remainTime))
        } else {
            remainingTimeTxt.visibility = GONE
        }
        // ControllerFullScreen.speed may have changed while this panel was hidden; moving the
        // highlight keeps mSpeed matching the highlighted TextView.
        if (mSpeed != ControllerFullScreen.speed) {
            getTextViewBySpeed(mSpeed).setTextColor(Color.WHITE)
            getTextViewBySpeed(ControllerFullScreen.speed).setTextColor(selectColor)
            mSpeed = ControllerFullScreen.speed
        }
    }

    /**
     * Maps minutes to the analytics value; any value outside the presets, such as a picker result
     * of 45, is logged as Customize.
     */
    private fun getBuryValueByMinute(minute: Int) =
        when (minute) {
            0 -> "Unlimited"
            10 -> "10min"
            20 -> "20min"
            30 -> "30min"
            60 -> "60min"
            else -> "Customize"
        }
}
