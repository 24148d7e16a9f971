/*
 * A named, described collection of book entries with an id, parcelable through @Parcelize.
 */
package com.cylebex.enlighten.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookListBean(
    var _id: String = "",
    var books: List<BookBean> = emptyList(),
    var desc: String = "",
    var name: String = ""
) :
    Parcelable
