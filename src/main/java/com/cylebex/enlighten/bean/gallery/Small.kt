/*
 * Gallery item that can be written into a Parcel, with type, classification and text styling left
 * mutable after creation.
 */
package com.cylebex.enlighten.bean.gallery

import android.os.Parcelable
import com.cylebex.enlighten.R
import kotlinx.parcelize.Parcelize

/**
 * textColor defaults to a color resource id, not a color value; showType has no default, so
 * callers must pass it, even as null.
 */
@Parcelize
data class Small(
        val _id: String,
        /**
         * 图标
         */
        val img: String?,
        val cover: String?,
        var _music_type: String?,
       /**
        * 音乐名字
        */
        val name: String,
        val vipLevel: Int,
        //音乐类型标识
        var classification: String?,
        //字体大小
        var textSize: Float = 12.0f,
        //字体颜色
        var textColor: Int = R.color.grey_6,
        var isHot: Boolean = false,
        var showType: Int?
) : Parcelable
