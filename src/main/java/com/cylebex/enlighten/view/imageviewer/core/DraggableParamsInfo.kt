package com.cylebex.enlighten.view.imageviewer.core

import java.io.Serializable

/**
 * Where the image sat on the screen it was opened from (px), so that the viewer can grow out of
 * it; a zero size means unknown, and the viewer then fades in instead. scaledViewWhRadio is the
 * image's width / height, -1 while unknown.
 */
data class DraggableParamsInfo(
    var viewLeft: Int = 0,
    var viewTop: Int = 0,
    var viewWidth: Int = 0,
    var viewHeight: Int = 0,
    var scaledViewWhRadio: Float = -1f
) : Serializable {
    fun isValid(): Boolean = viewWidth > 0 && viewHeight > 0
}
