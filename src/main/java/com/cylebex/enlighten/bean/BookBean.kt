/*
 * Summarizes a book with cover and play count; @Parcelize generates its Parcelable code.
 */
package com.cylebex.enlighten.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookBean(
    var _id: String = "",
    var cover: String = "",
    var desc: String = "",
    var name: String = "",
    var playCount: Long = 0
) : Parcelable
