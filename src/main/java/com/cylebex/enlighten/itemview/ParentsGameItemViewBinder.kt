/*
 * Binds one game row in a RecyclerView: cover, name, description, a label shown only on the first
 * row, up to two tag texts that must fit the row width, and a strip of up to two newborn video
 * cards. onCreateViewHolder attaches the row click once per holder, and that click reads the
 * current item from holder.itemData, so recycled holders open the game they now show.
 * onBindViewHolder sets the views and the newborn listeners on every bind, hands each card to
 * bindNewbornCard, and defers tag layout to fillLabels through post. Each click logs an event
 * through BuryDataManager before starting its target activity.
 */
package com.cylebex.enlighten.itemview

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.common.CommonLandscapeVideoActivity
import com.cylebex.enlighten.activity.content.game.GameDetailActivity
import com.cylebex.enlighten.activity.content.game.newborn.NewbornActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ContentN
import com.cylebex.enlighten.bean.GameItem
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights
import com.cylebex.enlighten.util.toChineseChar
import com.cylebex.enlighten.util.withTextView
import com.cylebex.videoplayer.PlayerInfo

class ParentsGameItemViewBinder: BaseItemViewBinder<GameItem>() {

    /**
     * Fills one newborn card: the cover only while the context is a live Activity, the title
     * (empty when there is no video), and a click that plays the card's videos. The PlayerInfo
     * list is built on each bind and captured by the click lambda. If video or playInfo is null or
     * empty, the list stays empty and is still passed to the player.
     */
    fun bindNewbornCard(
        ivNewBorn: ImageView,
        tvNewBorn: TextView,
        clNewBorn: ConstraintLayout,
        newBornItem: ContentN,
        context: Context,
        pageName: String
    ) {
        // 设置封面
        if(context is Activity && !context.isDestroyed) {
            // A null cover clears any pending Glide request and the drawable, so a recycled card
            // does not keep the previous item's image; this only runs while the Activity is alive.
            newBornItem.video?.cover?.let {
                Glide.with(ivNewBorn).load(it)
                    .transform(roundedCornersTransformation).into(ivNewBorn)
            } ?: run {
                Glide.with(ivNewBorn).clear(ivNewBorn)
                ivNewBorn.setImageDrawable(null)
            }
        }
        // 设置标题
        tvNewBorn.text = newBornItem.video?.name ?: ""
        // 构建videoList
        val videoArrayList = ArrayList<PlayerInfo>()
        newBornItem.video?.playInfo?.also {  // 视频列表
            if (it.isNotEmpty()) {
                for (info in it) {
                    // Each playInfo entry becomes one PlayerInfo in the same order, all tagged
                    // with this content's _id.
                    videoArrayList.add(PlayerInfo(info.url, info.definition, info.definitionName, newBornItem._id))
                }
            }
        }
        clNewBorn.setOnClickListenerWithAppRights(context) { v ->
            playNewbornVideo(context, videoArrayList, pageName, newBornItem, v)
        }
    }

    /**
     * Set once per holder, not per bind; the holder, not a captured item, supplies the game at
     * click time.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val vh = super.onCreateViewHolder(context, parent)
        vh.itemView.setOnClickListener { v -> onGameItemClick(vh, v) }
        return vh
    }

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_single_parent_game
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GameItem) {
        super.onBindViewHolder(holder, item)

        // Only the first row gets the 21dp top margin. Other rows are reset to 0 explicitly,
        // because a recycled holder would otherwise keep the margin from an earlier first row.
        if (item.isFirst) {  // 设置顶部间距
            holder.itemView.layoutParams.also {
                (it as RecyclerView.LayoutParams).topMargin = ScreenUtils.dp2px(21f)
            }
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
        }

        // 设置游戏封面
        val ivCover = holder.getView<ImageView>(R.id.coverImg)
        // The cover load is skipped when the context is not a live Activity; unlike
        // bindNewbornCard, nothing is cleared in that case.
        if(ivCover.context is Activity && !(ivCover.context as Activity).isDestroyed) {
            Glide.with(ivCover).load(item.cover)
                .transform(roundedCornersTransformation).into(ivCover)
        }

        // 设置游戏名称
        holder.getView<TextView>(R.id.titleTxt).text = item.name

        // 设置游戏描述
        holder.getView<TextView>(R.id.descTxt).text = item.des

        // 仅第一项显示游戏标签
        holder.getView<TextView>(R.id.tv_game_label).visibility = if (item.isFirst) View.VISIBLE else View.GONE

        // 设置新生儿课程
        val clNewBorn = holder.getView<ConstraintLayout>(R.id.cl_newborn)
        val clNbLeft = holder.getView<ConstraintLayout>(R.id.cl_newborn_left)
        val ivNbLeft = holder.getView<ImageView>(R.id.iv_newborn_left)
        val tvNbLeft = holder.getView<TextView>(R.id.tv_newborn_left)
        val clNbRight = holder.getView<ConstraintLayout>(R.id.cl_newborn_right)
        val ivNbRight = holder.getView<ImageView>(R.id.iv_newborn_right)
        val tvNbRight = holder.getView<TextView>(R.id.tv_newborn_right)
        // 设置打开详情
        val context = ivCover.context
        // A tap on the strip itself opens the newborn detail, while each card's own listener from
        // bindNewbornCard plays its videos.
        clNewBorn.setOnClickListener { v -> openNewbornDetail(context, item, v)}
        // 显示: 最多只显示两个
        if (item.newborn?.contents.isNullOrEmpty()) {
            clNewBorn.visibility = View.GONE
        } else {
            clNewBorn.visibility = View.VISIBLE
            // The elvis binds before >=, so this reads (size ?: 0) >= 2. Example: 3 contents fill
            // both cards with items 0 and 1; 1 content fills only the left card.
            if (item.newborn?.contents?.size ?: 0 >= 2) {
                clNbLeft.visibility = View.VISIBLE
                clNbRight.visibility = View.VISIBLE
                bindNewbornCard(ivNbLeft, tvNbLeft, clNbLeft, item.newborn!!.contents!![0], context, "")
                bindNewbornCard(ivNbRight, tvNbRight, clNbRight, item.newborn!!.contents!![1], context, "")
            } else {
                clNbLeft.visibility = View.VISIBLE
                bindNewbornCard(ivNbLeft, tvNbLeft, clNbLeft, item.newborn!!.contents!![0], context, "")
                // INVISIBLE rather than GONE, so the empty right slot still takes up its space.
                clNbRight.visibility = View.INVISIBLE
            }
        }

        val llyLabels = holder.getView<LinearLayout>(R.id.labelLl)
        // Posted so it runs after layout, when llyLabels.width is measured; a freshly inflated
        // view can still report 0 at bind time.
        llyLabels.post {
            fillLabels(llyLabels, holder, item)
        }
    }

    companion object {
        /**
         * Shows at most the first two labels. Each label is shown only if its measured text width
         * plus itemSpacing is strictly less than the width still free. Both views are hidden
         * first, so a label that does not fit stays hidden. Example: in a 300px container with
         * itemSpacing at 20, a first label measuring 180 takes 200 and leaves 100; a second label
         * measuring 90 needs 110, which is not under 100, so it stays hidden.
         */
        private fun fillLabels(
            llyLabels: LinearLayout,
            holder: BaseViewHolder,
            item: GameItem
        ) {
            // 游戏标签
            val totalWidth = llyLabels.width
            var restWidth = totalWidth
            val txtLabels1 = holder.getView<TextView>(R.id.labelTxt1).apply { visibility = View.GONE }
            val txtLabels2 = holder.getView<TextView>(R.id.labelTxt2).apply { visibility = View.GONE }

            item.label?.take(2)?.withIndex()?.forEach {
                when(it.index) {
                    0 -> {
                        // The width is measured on the raw label, before toChineseChar converts
                        // the displayed text.
                        val width = (txtLabels1.paint.measureText(it.value) + itemSpacing).toInt()
                        if (width < restWidth) {
                            val cvt = it.value.toChineseChar()
                            txtLabels1.visibility = View.VISIBLE
                            txtLabels1.text = cvt
                            cvt.withTextView(txtLabels1)
                            restWidth -= width
                        } else {
                            // forEach is inline, so this return leaves fillLabels itself; if the
                            // first label does not fit, the second is never tried.
                            return
                        }
                    }
                    1 -> {
                        val width = (txtLabels2.paint.measureText(it.value) + itemSpacing).toInt()
                        if (width < restWidth) {
                            val cvt = it.value.toChineseChar()
                            txtLabels2.visibility = View.VISIBLE
                            txtLabels2.text = cvt
                            cvt.withTextView(txtLabels2)
                            restWidth -= width
                        } else {
                            return
                        }
                    }
                }
            }
        }

        /**
         * Logs the game click and opens GameDetailActivity with the item's _id; if itemData is not
         * a GameItem, nothing happens.
         */
        private fun onGameItemClick(
            holder: BaseViewHolder,
            view: View
        ) {
            val item = holder.itemData
            if (item is GameItem) {
                BuryDataManager.getInstance()
                    .eventUb("NewHome", "ClickGame", "Position", "Game")
                GameDetailActivity.start(view.context, item._id)
            }
        }

        /**
         * Logs the video click and opens the landscape player with the card's list and a newborn
         * video config. The pageName here is the empty string passed from onBindViewHolder.
         */
        private fun playNewbornVideo(
            context: Context,
            videoArrayList: ArrayList<PlayerInfo>,
            pageName: String,
            newBornItem: ContentN,
            v: View
        ) {
            BuryDataManager.getInstance()
                .eventUb("NewHome", "ClickGame", "Position", "Video")
            CommonLandscapeVideoActivity.start(
                context,
                videoArrayList,
                "",
                CommonLandscapeVideoActivity.VideoConfig(
                    pageName = pageName,
                    videoType = "video_type_new_born",
                    lessonId = newBornItem.lessonId,
                    lessonName = newBornItem.video?.name ?: ""
                )
            )
        }

        /**
         * Logs the newborn click and opens NewbornActivity; a null newborn passes an empty id.
         */
        private fun openNewbornDetail(context: Context, item: GameItem, v: View) {
            BuryDataManager.getInstance()
                .eventUb("NewHome", "ClickGame", "Position", "NewBorn")
            NewbornActivity.start(context, item.newborn?._id ?: "", "")
        }
    }
}
