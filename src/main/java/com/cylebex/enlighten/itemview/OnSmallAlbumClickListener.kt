/*
 * Callbacks for opening or playing a small album.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.gallery.Small

interface OnSmallAlbumClickListener {

    fun onSmallAlbumClickDetail(small: Small)

    fun onSmallAlbumClickPlay(small: Small)
}
