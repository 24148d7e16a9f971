/*
 * Callback for clicks on song rows bound by ItemTmMusicDetailBinder.
 */
package com.cylebex.enlighten.itemview.paywall

import com.cylebex.enlighten.bean.paywall.MusicItem

/**
 * Describe 推荐使用详情歌单item点击
 */
interface OnTmMusicDetailItemClickListener {

    fun onItemClick(item: MusicItem)

}
