/*
 * Parcelable description of one playable stream with its definition key and display label. The
 * selected flag is left out of the parcel, so it is false after unparceling. Equality and hashing
 * ignore _id, selected and the URL query string.
 */
package com.cylebex.videoplayer

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerInfo(

    // 播放url
    var url: String?,

    // 切换key
    val definition: String?,

    // 切换展示
    val definitionName: String?,

    var _id: String? = ""

) : Parcelable {

    // 当前是否选中
    @IgnoredOnParcel
    var selected = false

    override fun equals(other: Any?): Boolean {
        if (other is PlayerInfo) {
            // URLs match if identical or if the parts before the first '?' match, e.g. a.mp4?t=1
            // equals a.mp4?t=2.
            val urlEquals = url == other.url ||
                    url?.split("?")?.get(0) == other.url?.split("?")?.get(0)
            return urlEquals && definition == other.definition && definitionName == other.definitionName
        }
        return false
    }

    override fun hashCode(): Int {
        var result = url?.split("?")?.get(0)?.hashCode() ?: 0
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + (definitionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerInfo(url=$url, definition=$definition, definitionName=$definitionName, selected=$selected)"
    }

}
