/*
 * Callbacks for opening an album or playing it.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.store.Album

interface OnAlbumItemClickListener {

    fun onItemClick(album: Album)

    fun onItemClickPlay(album: Album)
}
