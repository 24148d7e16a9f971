/*
 * Single abstract callback that receives the clicked item's MultiBitrateVideoInfo.
 */
package com.cylebex.enlighten.interfaces

import com.cylebex.enlighten.bean.MultiBitrateVideoInfo

/**
 *  课程介绍的视频点击
 */
interface OnIntroItemVideoClickListener {
    fun onIntroItemVideoClickListener(item: MultiBitrateVideoInfo)
}
