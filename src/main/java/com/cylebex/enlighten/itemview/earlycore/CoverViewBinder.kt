/*
 * Binds one music Content as a cover tile showing a rounded cover image, a lock icon, a title and
 * a selected state for the track now playing. A tap checks the lock first, then whether the trial
 * has ended, and only then plays the item and logs a click event. isExperienceEnd is fixed when
 * the binder is built, so it applies to every tile.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.isCurrentPlayMusic
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.view.ContentLockDialog
import com.cylebex.videoplayer.util.dp2px

/**
 * 封面
 */
class CoverViewBinder(val isExperienceEnd: Boolean) : BaseItemViewBinder<Content>() {
    /**
     * 6.5 dp is converted to pixels once per binder and used as the corner radius for every cover.
     */
    private val cornerRadius = 6.5f.dp2px().toInt()
    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
        holder.itemView.tag = item
        holder.getView<ImageView>(R.id.coverImg).run {
            Glide.with(this)
                    .load(item.cover)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
                    .into(this)
        }
        holder.itemView.setOnClickListener { onCoverClick(item, holder, it) }
        holder.getView<ImageView>(R.id.lockImg).run {
            // Only isLock == 1 counts as locked, and any other value hides the icon.
            visibility = if (item.isLock == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The selected state reflects playback at bind time. The tile updates only when it is
        // bound again.
        holder.itemView.isSelected = item.isCurrentPlayMusic()
        holder.getView<TextView>(R.id.titleTxt).text = item.name
    }

    private fun onCoverClick(item: Content, holder: BaseViewHolder, view: View) {
        //已经被锁住
        if (item.isLock == 1) {
            ContentLockDialog(view.context, "开通课程，解锁全部内容").show()
        } else {
            if (isExperienceEnd) {
                ToastUtils.showNormalShortMessage("体验课已到期")
            } else {
                item.play(holder.itemView.context)
                // The event is logged only after a successful path into play, never for locked or
                // expired taps.
                BuryDataManager.getInstance()
                        .eventUb("PCAnimationMusic", "ClickMusic", "MusicName", item.name)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_core_music
    }
}
