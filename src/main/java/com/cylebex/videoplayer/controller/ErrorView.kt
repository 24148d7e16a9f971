/*
 * Overlay shown when playback fails: it offers a back button and a reload button and forwards both
 * to the IControllerCallback. show() and hide() switch the view between VISIBLE and GONE and
 * record the state in mIsShowing.
 */
package com.cylebex.videoplayer.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.BackType
import com.cylebex.videoplayer.R

class ErrorView : RelativeLayout, IController, View.OnClickListener {

    private var mControllerCallback: IControllerCallback? = null
    private var mIsShowing = false

    var videoBackBtn: IconFontTextView
    var reloadButton: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_video_error, this, true)
        videoBackBtn = findViewById(R.id.videoBackBtn)
        reloadButton = findViewById(R.id.reloadButton)

        videoBackBtn.setOnClickListener(this)
        reloadButton.setOnClickListener(this)
    }

    override val callback: IControllerCallback?
        get() = mControllerCallback

    override fun setCallback(callback: IControllerCallback) {
        this.mControllerCallback = callback
    }

    override fun show() {
        mIsShowing = true
        visibility = View.VISIBLE
    }

    override fun hide() {
        mIsShowing = false
        visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.videoBackBtn -> mControllerCallback?.onBackPressed(BackType.ERROR)
            // onRetry is called first and the overlay then hides itself, so the player does not
            // have to hide it.
            R.id.reloadButton -> {
                mControllerCallback?.onRetry()
                hide()
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the button's space in the layout is kept.
     */
    fun invisibleBackButton() {
        videoBackBtn.visibility = View.INVISIBLE
    }

}
