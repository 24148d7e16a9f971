/*
 * A horizontal strip that inflates one row per PlayerInfo and shows each entry's definitionName.
 * Tapping a row only reports its child index to the OnDefinitionSelector; it does not highlight
 * the row. Highlighting happens only through show(index), which resets the previous row to white
 * with a hidden indicator and marks the new row orange with a visible indicator. updatePlayerInfo
 * rebuilds every row and clears the highlight, so show must be called again after it.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.R

internal class DefinitionView : LinearLayout {
    private val orange = Color.rgb(255, 135, 0)
    private var mSelector: OnDefinitionSelector? = null
    /**
     * -1 means no row is highlighted; any other value is the child index passed to the last show
     * call.
     */
    private var mSelectIndex = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
    }

    private fun select(index: Int) {
        // An index with no child returns null, so nothing happens here. For example, show(5) with
        // 3 rows stores 5 but highlights nothing, and a later show(1) calls unSelect(5), which
        // also does nothing.
        getChildAt(index)?.let { v ->
            (v.findViewById<View>(R.id.definitionNameTxt) as TextView).setTextColor(orange)
            v.findViewById<View>(R.id.indicatorView).visibility = View.VISIBLE
        }
    }

    private fun unSelect(index: Int) {
        getChildAt(index)?.let { v ->
            (v.findViewById<View>(R.id.definitionNameTxt) as TextView).setTextColor(Color.WHITE)
            v.findViewById<View>(R.id.indicatorView).visibility = View.INVISIBLE
        }
    }

    fun setOnDefinitionSelector(selector: OnDefinitionSelector) {
        mSelector = selector
    }

    fun show(index: Int) {
        // Calling show again with the current index does nothing.
        if (mSelectIndex != index) {
            if (mSelectIndex != -1) {
                unSelect(mSelectIndex)
            }
            mSelectIndex = index
            select(mSelectIndex)
        }
    }

    fun updatePlayerInfo(playerInfoList: List<PlayerInfo>?) {
        removeAllViews()
        // The old rows are gone, so the stored index is cleared; otherwise show with the same
        // index would be skipped and the new row would never be highlighted.
        mSelectIndex = -1
        playerInfoList?.forEach { playerInfo ->
            Log.e("wt", "updatePlayerInfo: playerInfo = ${playerInfo.definitionName}")
            val view = LayoutInflater.from(context).inflate(R.layout.item_definition_screencast, this, false)
            view.findViewById<TextView>(R.id.definitionNameTxt).text = playerInfo.definitionName
            view.setOnClickListener {
                // The index is read when the click happens. It matches the list position because
                // all old children were removed and the rows were added in list order.
                val index = this.indexOfChild(it)
                mSelector?.select(index)
            }
            this.addView(view)
        }
    }

    interface OnDefinitionSelector {
        fun select(index: Int)
    }
}
