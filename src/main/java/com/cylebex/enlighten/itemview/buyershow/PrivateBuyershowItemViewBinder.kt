/*
 * Binds a card in the user's own buyer-show list. When the holder is created, five views share one
 * listener that opens the bound item's url, and the delete icon reports to delListener. Both
 * resolve the item at tap time. Each bind sets BuyershowLayout up for list use with a video
 * lifecycle listener. That listener pauses the previously started player, so currentVideoView,
 * shared by every cell of this binder, tracks one playing video. The description's line count
 * depends on whether there is a title and how many lines the laid-out title takes.
 */
package com.cylebex.enlighten.itemview.buyershow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.view.buyershow.BuyershowLayout
import com.cylebex.videoplayer.VideoPlayerView

/**
 * 我的宝贝秀item
 */

class PrivateBuyershowItemViewBinder(private val delListener: OnBuyerShowDelClickListener) : BaseItemViewBinder<GuessCommodity>() {
    private var shareDes: String = ""
    /**
     * Held once per binder instance rather than per holder, so it spans all visible cells; it
     * stays null until a video starts.
     */
    private var currentVideoView: VideoPlayerView? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        // The context captured here is the one later used to open the item url.
        val onClickListener = View.OnClickListener { openItemUrl(viewHolder, context, it) }
        viewHolder.getView<View>(R.id.gotoBuyershow).setOnClickListener(onClickListener)
        viewHolder.getView<View>(R.id.spaceView).setOnClickListener(onClickListener)
        viewHolder.getView<View>(R.id.textLl).setOnClickListener(onClickListener)
        viewHolder.getView<View>(R.id.iconLike).setOnClickListener(onClickListener)
        viewHolder.getView<View>(R.id.likeCountTxt).setOnClickListener(onClickListener)
        viewHolder.getView<IconFontTextView>(R.id.itv_delete).setOnClickListener { handleDeleteClick(viewHolder, this, it) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GuessCommodity) {
        super.onBindViewHolder(holder, item)

        holder.getView<BuyershowLayout>(R.id.buyershowLayout).run {
            enableCorner()
            setIsInListView(true)
            // A new listener object is installed on every bind and replaces the one from the
            // previous bind.
            setVideoLifecycleListener(object : BuyershowLayout.VideoLifecycleListener {
                override fun onStart(videoView: VideoPlayerView) {
                    // 同一时间只播放一个视频
                    if (currentVideoView != videoView) {
                        currentVideoView?.onPause()
                        currentVideoView = videoView
                    }
                }

                override fun onPause(videoView: VideoPlayerView) {

                }

            })
            refresh(item.resource)
        }

        val titleTxt = holder.getView<TextView>(R.id.titleTxt)
        val descTxt = holder.getView<TextView>(R.id.descTxt)
        if (item.title.isNullOrEmpty()) {
            titleTxt.visibility = View.GONE
            descTxt.visibility = View.VISIBLE
            // Two lines are allowed because the hidden title leaves room for them.
            descTxt.maxLines = 2
            descTxt.text = item.description
        } else {
            titleTxt.visibility = View.VISIBLE
            titleTxt.text = item.title

            // lineCount is only valid after layout, so the check is posted; the identity check
            // skips it if the holder was rebound to another item before the post ran.
            titleTxt.post { if (holder.itemData === item) updateDescription(titleTxt, descTxt, item) }
        }

        holder.getView<TextView>(R.id.likeCountTxt).text = item.vote.parseToCountStr()
    }

    private fun updateDescription(titleTxt: TextView, descTxt: TextView, item: GuessCommodity) {
        // A one-line title leaves room for one description line; a title that wraps to two or more
        // lines, or reports 0 lines, hides the description.
        if (titleTxt.lineCount == 1) {
            descTxt.maxLines = 1
            descTxt.visibility = View.VISIBLE
            descTxt.text = item.description
        } else {
            descTxt.visibility = View.GONE
        }
    }

    override fun getLayoutId()= R.layout.item_private_buyershow

    fun updateShareDes(bottomShareDes: String) {
        this.shareDes = bottomShareDes
    }

    interface OnBuyerShowDelClickListener {
        fun onDelBuyerShow(itemData: GuessCommodity)
    }

    private companion object {
        /**
         * A holder whose itemData is not a GuessCommodity does nothing on tap.
         */
        private fun openItemUrl(viewHolder: BaseViewHolder, context: Context, view: View) {
            val itemData = viewHolder.itemData
            if (itemData is GuessCommodity) {
                SchemeJumpUtil.dealSchemeJump(context, itemData.url)
            }
        }

        /**
         * The deleted item is read from the holder when tapped, so a recycled holder deletes
         * whatever item it currently shows.
         */
        private fun handleDeleteClick(viewHolder: BaseViewHolder, binder: PrivateBuyershowItemViewBinder, view: View) {
            val itemData = viewHolder.itemData
            if (itemData is GuessCommodity) {
                binder.delListener.onDelBuyerShow(itemData)
            }

        }
    }
}
