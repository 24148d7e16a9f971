/*
 * Binds one audio entry (AlbumItem) to a list row. The row shows a cover image, lock and disc
 * badges, a title, an optional divider and a play icon, each sized and styled from fields on the
 * item. The title turns orange while the player is playing this entry. onMessageEvent rebinds the
 * whole list for the listed EventBus event types, which re-runs the highlight and lock checks
 * below. A tap stores the tapped row in clickedItemView and then calls the click listener with the
 * item.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.canUseFreeContent
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.loadRound
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonMusicItemViewBinder( @JvmField val clickListener: OnCommonMusicItemClickListener) : BaseItemViewBinder<AlbumItem>() {

    /**
     * Row view of the most recent tap, assigned just before the listener is called; null until the
     * first tap.
     */
    @JvmField
    var clickedItemView: View? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            16, 13, 22, 23 -> {
                try {
                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AlbumItem) {
        super.onBindViewHolder(holder, item)
        // Top margin is topPadding only for rows that are neither first nor divided. For example,
        // topPadding 24 on a middle row without a divider gives 24. First rows and divider rows
        // get 0, and divider rows take their spacing in the divider block further down.
        val initVal = if(!item.isFirst && !item.showDivider) item.topPadding else 0
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.topMargin = initVal


        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        // A cornerRadius of -1f selects loadRound; any other value is passed to load as the corner
        // radius. Both branches prefer coverSqur and fall back to cover when coverSqur is null or
        // empty.
        if (item.cornerRadius == -1f) {
            val coverUrl = if (TextUtils.isEmpty(item.coverSqur)) item.cover else item.coverSqur
            ivCover.loadRound(coverUrl, holder.itemView.context)
        } else {
            val coverUrl = if (TextUtils.isEmpty(item.coverSqur)) item.cover else item.coverSqur
            load(ivCover, coverUrl, holder.itemView.context, item.cornerRadius)
        }
        // The cover is set square at coverSize on every bind.
        val layoutParams = ivCover.layoutParams
        layoutParams.width = item.coverSize
        layoutParams.height = item.coverSize
        // The lock badge is hidden whenever canUseFreeContent accepts the item's isLock value.
        holder.getView<View>(R.id.iv_lock).visibility =
            if (canUseFreeContent(item.isLock)) View.GONE else View.VISIBLE

        holder.getView<View>(R.id.iv_disc_flag).visibility =
            if (item.withDisc) View.VISIBLE else View.GONE

        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
        tvTitle.setTextColor(Util.parseResourceColor(item.textColor))
        tvTitle.text = item.name
        val layoutParams1 = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        //  带唱片的 布局
        layoutParams1.leftMargin = ScreenUtils.dp2px(if (item.withDisc) 29f else 20f)
        // The orange highlight shows only while the player is not paused and reports this _id and
        // albumId as current. The play type is MUSIC_INFO when _music_type equals that enum's
        // name, and STORY_MUSIC_INFO for anything else, including null. The else branch restores
        // textColor on a recycled row that was highlighted before.
        if (!AudioController.get().isPause && AudioController.get().isCurrentMusic(item._id, item.albumId,
                if (TextUtils.equals(item._music_type, PlayTypeEnum.MUSIC_INFO.name)) PlayTypeEnum.MUSIC_INFO
                else PlayTypeEnum.STORY_MUSIC_INFO)) {
            tvTitle.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
        } else {
            tvTitle.setTextColor(Util.parseResourceColor(item.textColor))
        }

        if (item.showDivider) {
            // Divider rows split topPadding around a 0.5 dp line: the divider and the cover both
            // get (topPadding - line) / 2 as top margin, using integer division. For example,
            // topPadding 21 px with a 1 px line gives 10 px each. The first row hides the divider
            // and uses 0.
            val paddingTop = if (!item.isFirst) (item.topPadding - ScreenUtils.dp2px(0.5f)) / 2 else 0
            val vDivider = holder.getView<View>(R.id.v_divider_hor)
            vDivider.visibility = if (!item.isFirst) View.VISIBLE else View.GONE
            val lp = vDivider.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = paddingTop
            val lp1 = ivCover.layoutParams as ConstraintLayout.LayoutParams
            lp1.topMargin = paddingTop
        }
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        // An iconPlayDrawable of -1 hides the play icon; its size is still set to iconPlayerSize
        // either way.
        if (item.iconPlayDrawable != -1) {
            ivPlay.setImageResource(item.iconPlayDrawable)
            ivPlay.visibility = View.VISIBLE
        } else {
            ivPlay.visibility = View.GONE
        }
        (ivPlay.layoutParams as ConstraintLayout.LayoutParams).width = item.iconPlayerSize
        (ivPlay.layoutParams as ConstraintLayout.LayoutParams).height = item.iconPlayerSize


        // Clicks go through setOnClickListenerWithAppRights with the item's isLock and showType.
        // The lambda is rebuilt on each bind, so it carries the current item.
        holder.itemView.setOnClickListenerWithAppRights(holder.itemView.context,
            item.isLock, item.showType) { view ->
            handlePlayClick(this, holder, item, view)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_single_audio
    }

    companion object {
        private fun handlePlayClick(binder: CommonMusicItemViewBinder,
                                  holder: BaseViewHolder,
                                  item: AlbumItem, v: View) {
            // clickedItemView is set before the callback, so code run from onMusicItemClickPlay
            // already sees this row there.
            binder.clickedItemView = holder.itemView
            binder.clickListener.onMusicItemClickPlay(item)
        }
    }
}
