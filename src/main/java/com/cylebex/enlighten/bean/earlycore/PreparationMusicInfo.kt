/*
 * Music entry passed as a Parcelable; lyricPath is its only mutable field, so it can be set after
 * construction.
 */
package com.cylebex.enlighten.bean.earlycore

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PreparationMusicInfo(
    val _id: String?,
    val name: String?,
    val cover: String?,
    val url: String?,
    val coverSqur: String?,
    val lyricUrl: String?,
    var lyricPath: String?
) : Parcelable
