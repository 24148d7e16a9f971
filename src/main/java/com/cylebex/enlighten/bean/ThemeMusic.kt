/*
 * Same fields as Theme, but all nullable and Serializable instead of Parcelable.
 */
package com.cylebex.enlighten.bean

import java.io.Serializable

data class ThemeMusic(
    val _id:String?,
    val title:String?,
    val bkColor:String?,
    val bkPicture:String?,
    val entryPicture:String?,
    val contents: List<Content>?
):Serializable
