/*
 * Single-method callback reporting the source video's aspect ratio as a float.
 */
package com.cylebex.videoplayer

interface OnVideoSizeChanged {

    /**
     * @param videoAspectRatio 原始视频比例
     */
    fun onVideoSizeChanged(videoAspectRatio: Float)

}
