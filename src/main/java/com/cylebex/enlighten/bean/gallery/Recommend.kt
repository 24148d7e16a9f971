/*
 * Holds one recommendation's id, name, cover and image strings, colour, subtitle, optional album
 * items and VIP fields.
 */
package com.cylebex.enlighten.bean.gallery

data class Recommend(
        val _id: String,
        val name: String,
        val cover: String,
        val img: String,
        val bkColor: String,
        val subTitle: String,
        val album: List<AlbumItem>?,
        val vipLevel: Int,
        val isVip: Boolean
)
