/*
 * Holds identifying strings, a nullable label and a nullable AlbumItem list; only the final
 * resource and margin fields can be reassigned, and both default to null.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.gallery.AlbumItem

data class ChildrenBean(
    val _id: String,
    val cover: String,
    val bgColor: String,
    val label: String?,
    val name: String,
    val albums: List<AlbumItem>?,
    val categoryName: String,
    var backTopResource: Int? = null,
    var topMargin: Int? = null
)
