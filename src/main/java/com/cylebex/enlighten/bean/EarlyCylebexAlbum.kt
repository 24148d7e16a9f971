/*
 * Holds an album's id, its AlbumItem list and a nullable VIP flag.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.gallery.AlbumItem

data class EarlyCylebexAlbum(
    var _id: String
    , var album: List<AlbumItem>? //对应的图片

    , var isVip: Boolean? /*VIP标志*/
    
)
