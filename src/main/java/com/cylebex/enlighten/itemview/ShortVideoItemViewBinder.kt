/*
 * Binds short-video rows that either play a video or, for a locked item, hide the player and show
 * a lock group with a contact button. Bound players sit in an index-to-view map that callers read
 * through getVideoViewByPosition. Each bind keeps that map in step with recycling: it first drops
 * the view from any old index, then stores or removes it under the item's index. Player pause,
 * start and seek, lock display and contact taps are logged with the page name.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.Group
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ParentsClassItemBean
import com.cylebex.enlighten.util.toContacting
import com.cylebex.videoplayer.OnPlayerStateListener
import com.cylebex.videoplayer.ShortVideoView
import com.cylebex.videoplayer.controller.OnPraiseClickListener

class ShortVideoItemViewBinder(
        private val onClickPraiseClickListener: OnPraiseClickListener,
        private val pageName: String) : BaseItemViewBinder<ParentsClassItemBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // The contact button is wired once per holder; the handler needs only the binder, not the
        // row.
        holder.getView<TextView>(R.id.tv_contact).setOnClickListener { onContactClick(this, it) }
        return holder
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Each time a row comes back into the window its player shows its cover again.
        holder.getView<ShortVideoView>(R.id.videoView).showCover()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ParentsClassItemBean) {
        super.onBindViewHolder(holder, item)
        val videoView = holder.getView<ShortVideoView>(R.id.videoView)
        val groupLock = holder.getView<Group>(R.id.group_lock)
        // A recycled view no longer belongs to the index it was stored under.
        videoViews.values.removeAll { it === videoView }
        videoView.setOnPraiseClickListener(onClickPraiseClickListener)
        videoView.setTag(R.id.tag_page_name, pageName)
        // A new listener replaces the old one on every bind; the seek event also carries the
        // target position as text.
        videoView.setOnPlayerStateListener(object : OnPlayerStateListener {
            override fun onPause() {
                super.onPause()
                BuryDataManager.getInstance().eventUb(pageName, "ClickPause")
            }

            override fun onStart() {
                super.onStart()
                BuryDataManager.getInstance().eventUb(pageName, "ClickPlay")
            }

            override fun onSeekTo(position: Int) {
                super.onSeekTo(position)
                BuryDataManager.getInstance().eventUb(pageName, "DragProgress", "Time", position.toString())
            }
        })
        // isLock is compared with 1; any other value shows the player.
        if (item.isLock == 1) {//显示加锁视图
            videoView.visibility = View.GONE
            groupLock.visibility = View.VISIBLE
            // Both lock events are logged on every bind of a locked row, so scrolling it back into
            // view logs them again.
            BuryDataManager.getInstance().eventUb(pageName, "ShowLock")
            BuryDataManager.getInstance().eventUb(pageName, "ShowNonmemberPop")
            videoViews.remove(adapter.items.indexOf(item))
            // The view is out of the map now, so onDestroy would not release its player.
            videoView.release()
        } else {
            groupLock.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            // With a null video no model is set, yet the view is still stored in the map.
            item.video?.let { videoView.playWithModel(it, false) }
            // Only unlocked rows are stored, keyed by adapter index. An entry is dropped when its
            // view is rebound elsewhere or its index rebinds as a locked row.
            adapter.items.indexOf(item).also { index ->
                videoViews.put(index, videoView)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_short_video
    }

    /**
     * Maps an adapter index to a player. Entries are added, overwritten or removed on bind.
     */
    private val videoViews = ArrayMap<Int, ShortVideoView>()

    /**
     * Null when the position was never bound as an unlocked row or its entry was dropped.
     */
    fun getVideoViewByPosition(position: Int): ShortVideoView? {
        return videoViews[position]
    }

    companion object {
        /**
         * 点击联系我们
         */
        @JvmStatic
        fun onContactClick(binder: ShortVideoItemViewBinder, view: View) {
            val context = view.context
            // Opens the contact flow with the free-course source, then logs the consult tap for
            // this page.
            toContacting(context, "freeCourse")
            BuryDataManager.getInstance().eventUb(binder.pageName, "ClickNonmemberConsult")
        }
    }
}
