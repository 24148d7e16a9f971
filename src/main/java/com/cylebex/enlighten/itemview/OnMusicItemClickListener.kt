/*
 * Callback for a tap on a Music item.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.store.Music

interface OnMusicItemClickListener {
    
    fun onItemClick(item: Music)
}
