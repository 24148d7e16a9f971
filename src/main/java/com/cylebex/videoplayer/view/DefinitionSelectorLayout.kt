/*
 * A RelativeLayout that lists PlayerInfo entries in a vertical RecyclerView and lets the user pick
 * one. A caller passes the list through updatePlayerInfo and then calls show, which makes the
 * layout visible and rebinds the rows. The selected entry is drawn in orange and the others in
 * white. Tapping a row clears every entry's selected flag and sets it on the tapped one. It then
 * saves that entry's definition, reports the entry to the callback of the nearest IController
 * ancestor, and hides the layout.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.controller.IController
import com.cylebex.videoplayer.util.saveLastSelectVideoQuality

class DefinitionSelectorLayout : RelativeLayout {
    private val mAdapter = Adapter()

    private val color = Color.parseColor("#ff8700")

    /**
     * Kotlin assigns the caller's list by reference, so changePlayerInfo changes the selected
     * flags on the caller's own PlayerInfo objects.
     */
    private var mPlayerInfoList: List<PlayerInfo>? = null

    lateinit var definitionList: RecyclerView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_definition_selector, this, true)

        definitionList = findViewById(R.id.definitionList)
        definitionList.adapter = mAdapter
        definitionList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    internal inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val playerInfo = mPlayerInfoList?.get(position)

            holder.definitionNameTxt.setTextColor(if (playerInfo?.selected == true) color else Color.WHITE)
            holder.definitionNameTxt.text = playerInfo?.definitionName
            // The click listener is attached once in ViewHolder.init, so the tag is how a recycled
            // row knows which entry it shows at the moment it is tapped.
            holder.root.tag = playerInfo
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_definition_info, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mPlayerInfoList?.size ?: 0
        }
    }

    internal inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val definitionNameTxt: TextView = root.findViewById(R.id.definitionNameTxt)

        init {
            root.setOnClickListener {
                if (it.tag is PlayerInfo) {
                    changePlayerInfo(it.tag as PlayerInfo)
                }
            }
        }
    }

    private fun changePlayerInfo(playerInfo: PlayerInfo) {
        // All flags are cleared first, so afterwards only the tapped entry is flagged, provided it
        // belongs to this list.
        mPlayerInfoList?.forEach {
            it.selected = false
        }

        playerInfo.selected = true

        // A null definition is passed as an empty string.
        saveLastSelectVideoQuality(playerInfo.definition ?: "")

        // The callback is skipped when no IController ancestor exists, but the flags are still
        // changed and the quality is still saved.
        getController()?.callback?.onPlayerInfoChange(playerInfo)

        hide()
    }

    /**
     * Walks up the parent chain and returns the first ancestor that implements IController. It
     * returns null if the view is detached or no such ancestor exists.
     */
    private fun getController(): IController? {
        var parentView: ViewParent? = parent
        while (parentView != null) {
            if (parentView is IController) {
                return parentView
            }
            parentView = parentView.parent
        }
        return null
    }

    fun show() {
        visibility = View.VISIBLE
        // updatePlayerInfo does not notify the adapter, so a new list and its selection colors
        // only appear once show runs.
        mAdapter.notifyDataSetChanged()
    }

    fun updatePlayerInfo(playerInfoList: List<PlayerInfo>) {
        mPlayerInfoList = playerInfoList
    }

    fun hide() {
        visibility = View.GONE
    }
}
