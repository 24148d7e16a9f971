/*
 * Callback for playing a music entry given as an AlbumItem.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.gallery.AlbumItem

interface OnCommonMusicItemClickListener {
    fun onMusicItemClickPlay(albumItem: AlbumItem)
}
