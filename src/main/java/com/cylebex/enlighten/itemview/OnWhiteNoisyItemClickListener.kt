/*
 * Callback for a tap on a white-noise AlbumItem.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.gallery.AlbumItem

interface OnWhiteNoisyItemClickListener {
    fun onItemClick(item: AlbumItem)
}
