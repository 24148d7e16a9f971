/*
 * Immutable theme record that Parcelize makes Parcelable; only title and contents may be null.
 */
package com.cylebex.enlighten.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Theme(
    val _id:String,
    val title:String?,
    val bkColor:String,
    val bkPicture:String,
    val entryPicture:String,
    val contents: List<Content>?
):Parcelable
