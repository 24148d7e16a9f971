package com.cylebex.enlighten.bean.store

/**
 * 远程返回的音乐信息
 */
data class MusicInfo (
        var startDate: String,
        var endDate: String,
        var musicInfo: List<Album>?

)
