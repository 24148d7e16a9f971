package com.cylebex.enlighten.bean

/**
 * showType and album must always be given; only noiseAlbumId may be left out, defaulting to null.
 */
data class EarlyCylebexMusic(
        var showType: Int // 1: 按专辑显示所有课程; 2: 按课程显示, 可选择播放
        , var album: EarlyCylebexAlbum // 课程列表
        , var noiseAlbumId: String? = null //noiseAlbumId为""的情况,接口做空处理. 传给app为null. 配合专辑类型的showType等于2, 增加位于最上面的噪音
)
