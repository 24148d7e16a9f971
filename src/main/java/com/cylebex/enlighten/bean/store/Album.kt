package com.cylebex.enlighten.bean.store

/**
 * 专辑
 */
data class Album(var courseThemeId: Long = 0,
                 var themeName: String? = null,
                 var musicAlbumCover: String? = null,
                 var courseName: String? = null,
                 var courseCode: String? = null,
                 var musics: List<Music>? = null,
                 var bkColor: String? = null)
