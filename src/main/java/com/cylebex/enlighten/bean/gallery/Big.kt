/*
 * Data holder for one gallery entry with its images, albums and VIP fields.
 */
package com.cylebex.enlighten.bean.gallery

data class Big(
    val _id: String,
    var img: String?,
    var cover: String?,
    val name: String,
    val bkColor: String,
    val label: String?,
    val album: List<AlbumItem>,
    val vipLevel: Int,
    val isVip: Boolean
)
