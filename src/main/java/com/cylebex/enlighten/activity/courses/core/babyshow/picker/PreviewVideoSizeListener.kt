/*
 * Resizes a preview's video view to fit the screen each time the player reports a new video size,
 * keeping the video's display aspect ratio.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.cylebex.common.utils.ScreenUtils

class PreviewVideoSizeListener(private val holder: AlbumPreviewActivity.PreviewAdapter.PreviewVpViewHolder) :
    Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        val width = videoSize.width
        val height = videoSize.height
        val pixWHRatio = videoSize.pixelWidthHeightRatio
        val rotation = videoSize.unappliedRotationDegrees
        // Width times pixel aspect gives the display ratio (1920x1080 at 1.0 gives about 1.78); a
        // zero side falls back to square.
        var ratio =
            if (width == 0 || height == 0) 1f else (width * pixWHRatio / height)
        // Rotation the player left unapplied swaps the sides, so the ratio is inverted.
        if (rotation == 90 || rotation == 270) {
            ratio = 1 / ratio
        }
        val lp = holder.videoViewPreview.layoutParams as ConstraintLayout.LayoutParams
        val maxWidth: Int = ScreenUtils.getScreenWidth()
        val maxHeight: Int = ScreenUtils.getAvailableScreenHeight() - ScreenUtils.dp2px(48f)
        if (ratio > 1f) {
            // 横屏的视频
            lp.height = (maxWidth / ratio).toInt()
            lp.width = maxWidth
        } else {
            // 竖屏的视频
            if ((maxHeight * ratio).toInt() > maxWidth) {
                lp.width = maxWidth
                lp.height = (maxWidth / ratio).toInt()
            } else {
                lp.width = (maxHeight * ratio).toInt()
                lp.height = maxHeight
            }
        }
        holder.videoViewPreview.layoutParams = lp
    }
}
