/*
 * Side panel for choosing an episode. A horizontal tab strip lists the MultiPlayerModel groups,
 * and a vertical list shows the contents of the selected group with cover, title and highlight.
 * setPlayerModelList stores the groups and derives mSelectedTabIndex, and show then refreshes the
 * adapters; both adapters read the shared field directly. Tapping a tab moves the selected flag
 * and index and rebinds both lists. Tapping an episode hands its PlayerModel, taken from the row's
 * tag, to the nearest IController ancestor's callback, records an event through BuryManager and
 * hides the panel.
 */
package com.cylebex.videoplayer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.videoplayer.MultiPlayerModel
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.controller.IController
import com.cylebex.videoplayer.util.dp2px

class VideoSelectorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val videoList: RecyclerView
    val titleGroup: Group
    val tabIndicatorRv: RecyclerView
    /**
     * Highlight color for the selected tab and episode; all other titles are white.
     */
    private val color = Color.parseColor("#ff8f40")

    /**
     * Shared by both adapters; while it is null, both adapters report zero items.
     */
    private var mPlayerModelList: List<MultiPlayerModel>? = null
    /**
     * Index into mPlayerModelList of the group whose contents the episode list shows.
     */
    private var mSelectedTabIndex = 0

    private val mAdapter = Adapter()
    private val tabAdapter = TabAdapter()

    /**
     * Returns the first ancestor implementing IController, or null when none is found.
     */
    private fun getController(): IController? {
        var p = parent
        while (p != null) {
            if (p is IController) {
                return p
            }
            p = p.parent
        }
        return null
    }

    /**
     * Only replaces the data without notifying either adapter; show() does the refresh. For
     * example, selected flags [false, true, true] give index 1.
     */
    fun setPlayerModelList(playerModels: List<MultiPlayerModel>?) {
        this.mPlayerModelList = playerModels
        // The selected tab is the first model marked as selected, 0 if none is
        mSelectedTabIndex = this.mPlayerModelList?.indexOfFirst { it.selected }?.coerceAtLeast(0) ?: 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun show() {
        visibility = View.VISIBLE
        // With no list or an empty one, tabCount is 0 and getOrNull(0) yields null, so the tab strip is hidden. One
        // model shows tabs only when forceTab is true.
        val tabCount = mPlayerModelList?.count() ?: 0
        if (tabCount <= 1 && mPlayerModelList?.getOrNull(0)?.forceTab != true) {
            titleGroup.visibility = View.GONE
            // Only the episode list is refreshed, because the tab strip is hidden.
            mAdapter.notifyDataSetChanged()
        } else {
            titleGroup.visibility = View.VISIBLE
            tabAdapter.notifyDataSetChanged()
            mAdapter.notifyDataSetChanged()
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    inner class TabAdapter : RecyclerView.Adapter<TabViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            // position stays in range because getItemCount reports the size of the same list.
            val data = mPlayerModelList?.get(position)
            data?.let { datum ->
                holder.titleTxt.text = datum.name
                // The color comes from the model's selected flag, which the click handler below
                // keeps in step with mSelectedTabIndex.
                holder.titleTxt.setTextColor(if (datum.selected) color else Color.WHITE)
                holder.titleTxt.setOnClickListener {
                    // Clicking the already selected tab does nothing. Otherwise the flag moves
                    // from the old group to the new one, for example from index 0 to 2. Both
                    // adapters are then fully rebound, so the episode list shows the contents of
                    // group 2.
                    if (position != mSelectedTabIndex) {
                        mPlayerModelList?.get(mSelectedTabIndex)?.selected = false
                        mPlayerModelList?.get(position)?.selected = true
                        mSelectedTabIndex = position
                        mAdapter.notifyDataSetChanged()
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_selector_tab_indicator, null)
            )
        }

        override fun getItemCount(): Int {
            return mPlayerModelList?.count() ?: 0
        }

    }

    inner class TabViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val titleTxt: TextView = root.findViewById(R.id.titleTxt)
    }

    inner class Adapter : RecyclerView.Adapter<VideoSelectorLayout.ViewHolder>() {

        /**
         * Built once per adapter; rounds cover corners by dp2px(4).
         */
        private val options = RequestOptions.bitmapTransform(RoundedCorners(dp2px(4)))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Rows always come from the selected group's contents. getItemCount uses getOrNull, so
            // an index outside the list yields zero rows.
            val data = mPlayerModelList?.get(mSelectedTabIndex)
            val datum = data?.contents?.get(position)
            val titleColor = if (datum?.selected == true) color else Color.WHITE
            Glide.with(context)
                .load(datum?.cover)
                .apply(options)
                .into(holder.coverImg)

            // Without an English name, a single title view shows the name. Otherwise two views
            // show the English name and the name, both in the highlight color.
            if (datum?.englishName.isNullOrEmpty()) {
                holder.esTitleTxt.visibility = View.GONE
                holder.chTitleTxt.visibility = View.GONE
                holder.singleChTitleTxt.visibility = View.VISIBLE
                holder.singleChTitleTxt.text = datum?.name
                holder.singleChTitleTxt.setTextColor(titleColor)
            } else {
                holder.esTitleTxt.visibility = View.VISIBLE
                holder.chTitleTxt.visibility = View.VISIBLE
                holder.singleChTitleTxt.visibility = View.GONE
                holder.esTitleTxt.text = datum?.englishName
                holder.esTitleTxt.setTextColor(titleColor)
                holder.chTitleTxt.setTextColor(titleColor)
                holder.chTitleTxt.text = datum?.name
            }

            // The tag carries the bound item to the click listener set in ViewHolder, which acts
            // only when the tag is a PlayerModel.
            holder.root.tag = datum
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_video_with_cover, parent, false)
            )
        }

        override fun getItemCount(): Int {
            // Zero when the list is null, the index is outside it, or the group has no contents.
            return mPlayerModelList?.getOrNull(mSelectedTabIndex)?.contents?.size ?: 0
        }

    }

    inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {

        val coverImg: ImageView = root.findViewById(R.id.coverImg)
        val esTitleTxt: TextView = root.findViewById(R.id.esTitleTxt)
        val chTitleTxt: TextView = root.findViewById(R.id.chTitleTxt)
        val singleChTitleTxt: TextView = root.findViewById(R.id.singleChTitleTxt)

        init {
            // The listener is set once per holder and reads the tag at click time, so it follows
            // whatever item the holder was last bound to.
            root.setOnClickListener {
                (it.tag as? PlayerModel)?.let { playerModel ->
                    getController()?.callback?.onPlayerModelChange(playerModel)
                    BuryManager.getInstance().bury("VideoPlayerChooseEpisode")
                    hide()
                }
            }
        }
    }

    init {
        // Inflated with attachToRoot true, so the inflated views become children of this layout
        // and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_video_selector, this, true)
        videoList = findViewById(R.id.videoList)
        titleGroup = findViewById(R.id.titleGroup)
        val llm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        videoList.layoutManager = llm
        videoList.adapter = mAdapter

        // The tab strip gets a horizontal manager, while the episode list above uses a vertical
        // one.
        tabIndicatorRv = findViewById(R.id.indicatorRv)
        tabIndicatorRv.adapter = tabAdapter

        val hlm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabIndicatorRv.layoutManager = hlm
    }
}
