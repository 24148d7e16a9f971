/*
 * Describes one parents-class item, parcelable so it can be passed in an Intent or Bundle.
 */
package com.cylebex.enlighten.bean

import android.os.Parcelable
import com.cylebex.videoplayer.PlayerModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParentsClassItemBean(
    var _id: String = "",
    var level: Int = 0,
    var showNew: Int = 0,
    var categoryId: String = "",
    var isLock: Int = 0,
    var video: PlayerModel?
) : Parcelable
