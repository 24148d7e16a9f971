package com.cylebex.videoplayer.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.cylebex.videoplayer.R

/**
 * Full-size cover shown when the viewing time is up, with the same content as TimeUpDialog: a
 * back button that finishes the host and a "set again" button whose click the player handles.
 */
class TimeUpLayout : FrameLayout {

    private lateinit var againText: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dialog_time_up, this, true)
        againText = findViewById(R.id.setAgainTxt)
        findViewById<View>(R.id.videoBackBtn).setOnClickListener {
            if (context is Activity) { context.finish() }
        }
        // Swallows touches so the player below can't be used while this shows.
        isClickable = true
    }

    fun getAgainView(): View = againText

    /**
     * Moves this layout on top of parent, filling it.
     */
    fun show(parent: ViewGroup) {
        (this.parent as? ViewGroup)?.removeView(this)
        visibility = View.VISIBLE
        parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
