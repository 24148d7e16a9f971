/*
 * Holds one playable video entry that Android components can pass to each other as a Parcelable.
 * The two shorter constructors fill the primary one with defaults. equals and hashCode treat
 * addresses that differ only after the "?" as the same entry.
 */
package com.cylebex.videoplayer

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerModel(
    var _id: String?,
    var type: String?,
    var cover: String?,
    var name: String?,
    var title: String?,
    var subtitle: String?,
    var praised: Boolean,
    var totalPraise: Long = 0,
    var url: String?,
    var isMultiBitrate: Boolean?,
    var playInfo: List<PlayerInfo>?,
    var isShowTag: Boolean? = false,
    var isLock: Boolean? = false,
    var namespace: String? = null ) : Parcelable {

    /**
     * Body properties are left out of the parcel, so a copy read back has englishName "" and both
     * selection flags false. equals and hashCode ignore them too.
     */
    @IgnoredOnParcel
    var englishName: String? = ""
    @IgnoredOnParcel
    var selected = false
    @IgnoredOnParcel
    var _in_list_selected = false

    /**
     * The literal arguments select the seven-parameter constructor below, giving url "" and
     * isMultiBitrate true.
     */
    constructor(
        _id: String?,
        type: String?,
        cover: String?,
        name: String?,
        playInfo: List<PlayerInfo>?
    ) : this(_id, type, cover, name, "", true, playInfo)

    /**
     * Sets title and subtitle to "", praised to false and totalPraise to 0. isShowTag and isLock
     * fall back to false and namespace to null.
     */
    constructor(
        _id: String?,
        type: String?,
        cover: String?,
        name: String?,
        url: String?,
        isMultiBitrate: Boolean?,
        playInfo: List<PlayerInfo>?
    ) : this(_id, type, cover, name, "", "", false, 0, url, isMultiBitrate, playInfo)

    // URLs count as equal when they match fully or when their parts before the query string match;
    // praised, totalPraise and namespace are not compared
    override fun equals(other: Any?): Boolean {
        return other is PlayerModel && (
            other.url == this.url ||
                this.url?.split("?")?.get(0) == other.url?.split("?")?.get(0)
            ) &&
            this._id == other._id &&
            this.type == other.type &&
            this.cover == other.cover &&
            this.name == other.name &&
            this.title == other.title &&
            this.subtitle == other.subtitle &&
            this.isMultiBitrate == other.isMultiBitrate &&
            this.playInfo == other.playInfo &&
            this.isShowTag == other.isShowTag &&
            this.isLock == other.isLock
    }

    /**
     * Hashes the url only up to its first "?", so "v.mp4?t=1" and "v.mp4?t=2" hash alike, as
     * equals requires.
     */
    override fun hashCode(): Int {
        return listOf(
            url?.split("?")?.get(0), _id, type, cover, name, title, subtitle,
            isMultiBitrate, playInfo, isShowTag, isLock
        ).hashCode()
    }
}
