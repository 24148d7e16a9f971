/*
 * Immutable record of one item with a cover, background colour, name and category.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.gallery.AlbumItem

/**
 * Only label and albums may be null; all other fields are required strings.
 */
data class WhiteNoisyBean(
        val _id : String,
        val cover: String,
        val bgColor:String,
        val label:String?,
        val name : String ,
        val albums:List<AlbumItem>?,
        val categoryName:String)
