package com.cylebex.enlighten.bean.earlycore

/**
 * Desc: 专辑头部
 */
data class AlbumHeader(val name: String, val bkPicture: String, val icon: String)
