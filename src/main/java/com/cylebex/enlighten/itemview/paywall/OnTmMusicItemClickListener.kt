package com.cylebex.enlighten.itemview.paywall

import com.cylebex.enlighten.bean.paywall.TioAlbumItem

/**
 * Describe 章节歌单列表 item 的响应事件
 */
interface OnTmMusicItemClickListener {

    // 点击 item 跳转歌单详情
    fun onItemClick(item: TioAlbumItem)

    // 点击 item 开始播放
    fun onItemClickPlay(item: TioAlbumItem)
}
