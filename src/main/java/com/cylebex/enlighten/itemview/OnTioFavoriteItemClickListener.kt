/*
 * Callbacks for playing a favorite item as music or as video.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.paywall.TioFavoriteItem

interface OnTioFavoriteItemClickListener {
    fun onMusicItemClickPlay(item: TioFavoriteItem)

    fun onVideoItemClickPlay(item: TioFavoriteItem)
}
