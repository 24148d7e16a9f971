/*
 * Immutable record pairing an id with album items and VIP level and flag.
 */
package com.cylebex.enlighten.bean.gallery

data class HelloInfo(
        val _id: String,
        val album: List<AlbumItem>,
        val vipLevel: Int,
        val isVip: Boolean
)
