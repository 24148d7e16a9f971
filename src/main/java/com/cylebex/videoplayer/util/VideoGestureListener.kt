/*
 * Callbacks that report touch-gesture values for brightness, volume and seek.
 */
package com.cylebex.videoplayer.util

/**
 * Description : 触屏手势回调方法
 */
interface VideoGestureListener {
    
    fun onBrightnessGesture(newBrightness: Float)

    
    fun onVolumeGesture(volumeProgress: Float)

    
    fun onSeekGesture(seekProgress: Int)
}
