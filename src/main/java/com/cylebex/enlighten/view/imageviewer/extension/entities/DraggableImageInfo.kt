package com.cylebex.enlighten.view.imageviewer.extension.entities

import com.cylebex.enlighten.view.imageviewer.core.DraggableParamsInfo
import java.io.Serializable

/**
 * One page of the image viewer: an image (originImg, with a smaller thumbnailImg shown first) or,
 * when type is "video", the video at videoUrl, started at position (s) with muted. title and
 * price describe the product the page belongs to; an empty price hides the product bar.
 */
data class DraggableImageInfo(
    val videoUrl: String = "",
    val originImg: String = "",
    val thumbnailImg: String = "",
    val draggableInfo: DraggableParamsInfo = DraggableParamsInfo(),
    val type: String = "image",
    val imageSize: Long = 0L,
    val autoPlay: Boolean = true,
    val muted: Boolean = false,
    val position: Int = 0,
    val title: String = "",
    val price: String = ""
) : Serializable {
    fun isVideo(): Boolean = "video" == type && videoUrl.isNotEmpty()
}
