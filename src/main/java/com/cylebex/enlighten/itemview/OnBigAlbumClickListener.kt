/*
 * Callback for opening the detail of a big album item.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.vip.BigBean

interface OnBigAlbumClickListener {
    fun onBigAlbumClickDetail(item: BigBean)
}
