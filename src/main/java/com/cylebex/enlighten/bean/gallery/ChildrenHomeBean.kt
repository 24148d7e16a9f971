/*
 * Mutable holder of a name, optional cover and color, and albums.
 */
package com.cylebex.enlighten.bean.gallery

data class ChildrenHomeBean(
    var name: String,
    var cover: String?,
    var bkColor: String?,
    var albums: List<Album>
)
