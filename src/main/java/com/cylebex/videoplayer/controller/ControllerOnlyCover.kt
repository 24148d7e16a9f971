/*
 * A controller made of just a cover image, whose visibility follows the play state. Tapping the
 * cover records a click event and asks the callback to replay.
 */
package com.cylebex.videoplayer.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.util.loadImage

class ControllerOnlyCover @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IController {

    private var mCallback: IControllerCallback? = null
    lateinit var coverImg: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_controller_only_cover, this, true)
        coverImg = findViewById(R.id.coverImg)
        // The event is recorded even before setCallback, when the replay request goes nowhere.
        coverImg.setOnClickListener {
            BuryManager.instance.bury("ClickPlayVideo")
            mCallback?.onReplay()
        }
    }

    override fun setCallback(callback: IControllerCallback) {
        mCallback = callback
    }

    override fun updateCover(cover: String) {
        loadImage(context, cover, coverImg)
    }

    // The whole view hides on state 1 and reappears on state 4; any other state leaves its
    // visibility as it was.
    override fun updatePlayState(playState: Int) {
        when (playState) {
            1 -> {
                hide()
            }
            4 -> {
                show()
            }
        }
    }

    override val callback: IControllerCallback? get() {
        return mCallback
    }

    override fun hide() {
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
    }
}
