/*
 * Lets the user choose a definition from a list of PlayerInfo entries shown by a DefinitionView.
 * setPlayerInfoList should run before show so that the list and the highlighted index are in
 * place. DefinitionView reports taps back as indices into that list. Choosing an entry marks only
 * that entry selected, saves its definition as the last chosen quality, passes it to the nearest
 * IController ancestor's callback and hides the view. Hiding also notifies the optional
 * OnHideListener.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.controller.IController
import com.cylebex.videoplayer.util.saveLastSelectVideoQuality

class ScreencastDefinitionSelector : ConstraintLayout {
    private lateinit var cancelTxt: TextView
    private lateinit var definitionView: DefinitionView
    /**
     * Null until setPlayerInfoList is called. The indices from DefinitionView refer to positions
     * in this list.
     */
    private var mPlayerInfoList: List<PlayerInfo>? = null
    /**
     * Index handed to DefinitionView.show. It stays 0 when no entry is marked selected.
     */
    private var mSelectIndex = 0
    private var mOnHideListener: OnHideListener? = null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_screencast_definition_selector, this)
        cancelTxt = findViewById(R.id.cancelTxt)
        definitionView = findViewById(R.id.definitionView)

        cancelTxt.setOnClickListener {
            hide()
        }
        definitionView.setOnDefinitionSelector(object : DefinitionView.OnDefinitionSelector {
            override fun select(index: Int) {
                mSelectIndex = index
                // When no list has been set yet, a tap does nothing.
                mPlayerInfoList?.get(index)?.let { changePlayerInfo(it) }
            }
        })
    }

    private fun changePlayerInfo(playerInfo: PlayerInfo) {
        val playerInfoList = mPlayerInfoList
        if (playerInfoList != null) {
            // Clearing every flag and then setting the chosen one leaves only that entry selected
            // within the shared list objects.
            for (info in playerInfoList) {
                info.selected = false
            }
        }
        playerInfo.selected = true
        val definition = playerInfo.definition
        saveLastSelectVideoQuality(definition ?: "")
        // Without an IController ancestor or callback, the flags and the saved quality still
        // change, but nothing is told about the new choice.
        getController()?.callback?.onPlayerInfoChange(playerInfo)
        hide()
    }

    private fun getController(): IController? {
        var parent: ViewParent? = this.parent
        while (parent != null) {
            if (parent is IController) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * Both cancel and a finished selection come through here, so the hide listener fires in either
     * case.
     */
    fun hide() {
        this.visibility = View.GONE
        if (mOnHideListener != null) {
            mOnHideListener!!.hide()
        }
    }

    fun setOnHideListener(l: OnHideListener) {
        mOnHideListener = l
    }

    fun setPlayerInfoList(playerInfoList: List<PlayerInfo>) {
        definitionView.updatePlayerInfo(playerInfoList)
        mPlayerInfoList = playerInfoList
        // The loop does not stop at the first match, so the last selected entry wins. For example,
        // flags at 1 and 3 give index 3.
        for (i in playerInfoList.indices) {
            if (playerInfoList[i].selected) {
                mSelectIndex = i
            }
        }
    }

    fun show() {
        this.visibility = View.VISIBLE
        definitionView.show(mSelectIndex)
    }

    interface OnHideListener {
        fun hide()
    }
}
