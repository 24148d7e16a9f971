/*
 * Shows one month-guide video per binder. The first bind sets the size listener, starts playback
 * and keeps the player view in videoView so code outside can reach it. Later binds leave the
 * player untouched, because all of that setup runs only while videoView is null.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.toPlayerModel
import com.cylebex.videoplayer.OnVideoSizeChanged
import com.cylebex.videoplayer.VideoPlayerView

/**
 * 月龄指南视频
 */
class MonthGuideVideoViewBinder: BaseItemViewBinder<CommonMedia>() {

    var videoView: VideoPlayerView? = null
        private set

    override fun getLayoutId() = R.layout.item_month_guide_video

    /**
     * Full-screen and title-bar controls are removed once per holder, before any bind.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.getView<VideoPlayerView>(R.id.videoView)
                .controllerWindow.withoutFullScreen().withoutTitleBar()
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CommonMedia) {
        super.onBindViewHolder(holder, item)
        val view = holder.getView<VideoPlayerView>(R.id.videoView)
        val videoCLContainer = holder.getView<ConstraintLayout>(R.id.videoCl)
        if (videoView == null) {
            view.setOnVideoSizeChanged(object : OnVideoSizeChanged {
                // A ratio of 0 or less is ignored. For 1.7777778 the container gets dimensionRatio
                // "1.7777778", which ConstraintLayout reads as width divided by height.
                override fun onVideoSizeChanged(ratio: Float) {
                    if (ratio > 0) {
                        val param = videoCLContainer.layoutParams as ConstraintLayout.LayoutParams
                        param.dimensionRatio = ratio.toString()
                        videoCLContainer.layoutParams = param
                    }
                }
            })
            view.playWithModel(item.toPlayerModel(), true)
            videoView = view
        }
    }
}
