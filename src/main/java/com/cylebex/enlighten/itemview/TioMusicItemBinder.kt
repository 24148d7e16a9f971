/*
 * Binds a favourite audio entry to a list row. The row shows a cover, a title made from the theme
 * name plus the best available item name, an orange colour for the playing entry, and divider
 * spacing that depends on whether the row is first. A tap stores the row view in playingView and
 * then asks the listener to play the item.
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
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.normal

class TioMusicItemBinder(private val onTioFavoriteItemClickListener: OnTioFavoriteItemClickListener) : BaseItemViewBinder<TioFavoriteItem>() {
    /**
     * Set to the tapped row's view just before the play callback; binding never changes it.
     */
    var playingView: View? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: TioFavoriteItem) {
        super.onBindViewHolder(holder, item)
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = if (item.isFirst) {
            ScreenUtils.dp2px(8f)
        } else {
            0
        }

        val imagCover = holder.getView(R.id.iv_cover) as ImageView
        if (!TextUtils.isEmpty(item.cover)) {
            imagCover.load(item.cover, holder.itemView.context, null)
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous item's cover.
            imagCover.setImageDrawable(null)
        }

        (holder.getView(R.id.iv_disc_flag) as ImageView).visibility = View.VISIBLE
        // ----- 标题 ------
        val tvTitle = holder.getView(R.id.tv_title) as TextView
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tvTitle.setTextColor(Util.parseResourceColor(R.color.grey_3))
        val seasonName: String = item.favoriteInfo.tioInfo?.tioThemeName ?: ""
        // Takes the first of tio name, title and name that is neither null nor empty. For example,
        // tioName "" and title "Song" give "Song".
        val itemSubName = if (!TextUtils.isEmpty(item.favoriteInfo.tioInfo?.tioName)) {
            item.favoriteInfo.tioInfo?.tioName // 课程本身的名称
        } else if (!TextUtils.isEmpty(item.title)) {
            item.title
        } else {
            item.name ?: ""
        }

        // With no tio info the theme part is empty, so the text starts with a space, as in "
        // Song".
        tvTitle.text = "$seasonName $itemSubName"
        val titleLp = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        titleLp.leftMargin = ScreenUtils.dp2px(29f)
        tvTitle.normal()

        // This replaces the grey set above: the playing item turns orange and the others stay
        // grey.
        tvTitle.setTextColor(Util.parseResourceColor(if (item.isPlay) R.color.cylebex_orange else R.color.grey_3))

        // The pixel size of 16dp minus the 0.5dp divider, halved by integer division. It is used
        // as the top margin of both the divider and the cover, so that gap sits above each.
        val divHalfSpaceWidth = if (item.isFirst) {
            0 // 第一行不用
        } else {
            (ScreenUtils.dp2px(16f) - ScreenUtils.dp2px(0.5f)) / 2
        }
        val divView = holder.getView<View>(R.id.v_divider_hor)
        divView.visibility = if (item.isFirst) View.GONE else View.VISIBLE
        (divView.layoutParams as ConstraintLayout.LayoutParams).topMargin = divHalfSpaceWidth
        (imagCover.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = divHalfSpaceWidth
            leftMargin = ScreenUtils.dp2px(10f)
        }
        holder.itemView.setOnClickListener {
            playingView = holder.itemView
            onTioFavoriteItemClickListener.onMusicItemClickPlay(item)
        }
    }

    override fun getLayoutId() = R.layout.item_family_edu_single_audio

}
