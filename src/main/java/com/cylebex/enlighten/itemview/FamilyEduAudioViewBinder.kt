/*
 * Binds an EarlyEduMusic section as one row holding a title, a nested vertical list and a view-all
 * link. Each holder gets its own MultiTypeAdapter. It draws EarlyCylebexMusic entries with
 * MusicLayoutViewBinder, which shares the given CommonMusicItemViewBinder, and GameItem entries
 * with ParentsGameItemViewBinder; each bind replaces that adapter's items. When the section has a
 * backTop image, the row shows it and reports it with the row height to topScrollListener. The
 * section's _musicType picks both the title and the screen that view-all opens.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.game.VipCylebexGameActivity
import com.cylebex.enlighten.activity.content.music.VipCylebexMusicActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.EarlyEduMusic
import com.cylebex.enlighten.bean.EarlyCylebexMusic
import com.cylebex.enlighten.bean.GameItem

class FamilyEduAudioViewBinder(@JvmField val activity: Activity,
                               @JvmField val topScrollListener: TopScrollHeightBackListener?,
                               @JvmField val musicHomeClickListener: OnMusicHomeItemViewClickListener,
                               @JvmField val commonMusicBinder: CommonMusicItemViewBinder) : BaseItemViewBinder<EarlyEduMusic>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        // Inside a staggered grid the section spans every column; under other layout managers the
        // params are left unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        val recyclerView = baseViewHolder.getView<RecyclerView>(R.id.contentRv)
        val multiTypeAdapter = MultiTypeAdapter().apply {
            register(EarlyCylebexMusic::class.java, MusicLayoutViewBinder(musicHomeClickListener, commonMusicBinder))
            register(GameItem::class.java, ParentsGameItemViewBinder())
        }

        recyclerView.adapter = multiTypeAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Nested lists take their views from recycledViewPool, so inner rows can be reused across
        // sections.
        recyclerView.setRecycledViewPool(recycledViewPool)
        return baseViewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: EarlyEduMusic) {
        super.onBindViewHolder(holder, item)
        // The title is a fixed string for "music" and for "game"; any other _musicType leaves it
        // empty.
        holder.getView<TextView>(R.id.titleTxt).text = when (item._musicType) {
            "music" -> {
                "早教音乐"
            }
            "game" -> {
                "早教游戏"
            }
            else -> {
                ""
            }
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.contentRv)
        val earlyCylebexItemViewBinder = recyclerView.adapter
        if (earlyCylebexItemViewBinder is MultiTypeAdapter) {
            // Items are replaced wholesale and the nested list is fully redrawn on each bind.
            earlyCylebexItemViewBinder.items = item._items
            earlyCylebexItemViewBinder.notifyDataSetChanged()
        }

        val ivBackTop = holder.getView<ImageView>(R.id.iv_back_top)
        val vBlank = holder.getView<View>(R.id.v_blank)
        val titleTv = holder.getView<TextView>(R.id.titleTxt)
        // A non-empty backTop switches the row to the header layout: the image is shown and the
        // title margin is set to 0.
        if (!TextUtils.isEmpty(item.backTop)) {
            // Without a topScrollListener, or when it returns false, the image is INVISIBLE rather
            // than GONE, so it keeps its space.
            val visible = topScrollListener?.isFirstTopScroll() == true
            if (visible) {
                ivBackTop.visibility = View.VISIBLE
            } else {
                ivBackTop.visibility = View.INVISIBLE
            }
            vBlank.visibility = View.VISIBLE

            // The Glide load is skipped once the activity is destroyed, because Glide rejects
            // loads for a destroyed activity.
            if (!activity.isDestroyed) {
                Glide.with(holder.itemView.context).load(item.backTop).into(ivBackTop)
            }
            (titleTv.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // measuredHeight comes from the last measure pass, so for a holder that has not been
            // laid out yet it is 0.
            topScrollListener?.onTopScrollHeightBack(ivBackTop, holder.itemView.measuredHeight)
        } else {
            val titleTvParams = titleTv.layoutParams as ConstraintLayout.LayoutParams
            // firstItem is nullable, and only true adds the status bar height plus 33 dp. For
            // example, a 72 px status bar with dp2px(33f) = 99 gives 171 px; null or false gives
            // 0.
            titleTvParams.topMargin = if (item.firstItem == true) ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(33f) else 0
            ivBackTop.visibility = View.GONE
            vBlank.visibility = View.GONE
        }

        val tvViewAll = holder.getView<TextView>(R.id.tv_view_all)
        // The listener is replaced on each bind and reads the current item's _musicType. It logs a
        // NewHome event, then opens the music or game screen; other types do nothing.
        tvViewAll.setOnClickListener {
            when (item._musicType) {
                "music" -> {
                    BuryDataManager.getInstance().eventUb("NewHome", "ClickMusic", "Position", "More")
                    VipCylebexMusicActivity.start(it.context)
                }
                "game" -> {
                    BuryDataManager.getInstance().eventUb("NewHome", "ClickGame", "Position", "More")
                    VipCylebexGameActivity.open(it.context)
                }
                else -> {
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_audio_list
    }
}
