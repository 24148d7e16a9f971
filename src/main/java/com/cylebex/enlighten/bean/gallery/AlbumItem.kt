/*
 * AlbumItem holds one album entry's content fields plus mutable display settings, and converts the
 * entry into the objects the player uses. toMusicInfo builds a MusicInfo typed as MUSIC_INFO, and
 * toStoryInfo builds a StoreMusicInfoCommon. Both strip any query string from the cover and let an
 * explicit albumId argument override the stored one.
 */
package com.cylebex.enlighten.bean.gallery

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.StoreMusicInfoCommon
import com.cylebex.enlighten.play.PlayTypeEnum

/**
 * Size defaults are converted from dp to pixels by ScreenUtils.dp2px each time an instance is
 * built.
 */
data class AlbumItem(
    val _id: String,
    val name: String,
    val cover: String,
    val contentUrl: String?,
    val url: String?,
    val coverSqur: String?,
    val lyricUrl: String?,
    val vipLevel: Int?,
    val isFavorite: Boolean?,
    var isLock: Boolean = true, // 是否上锁
    var albumId: String?,
    var albumName: String?,
    var _music_type: String,
    var isFirst: Boolean = false, //是否第一个内容
    var topPadding: Int = ScreenUtils.dp2px(10f),
    var textSize: Float = 16f,
    var textColor: Int = R.color.dark,
    var iconPlayDrawable: Int = -1,
    var iconPlayerSize: Int = ScreenUtils.dp2px(20f),
    var cornerRadius: Float = -1f, //圆角
    var coverSize: Int = ScreenUtils.dp2px(48f), //封面尺寸
    var withDisc: Boolean = false, //封面上带唱片
    var showDivider: Boolean = false, // 分割卡片
    var showType: Int? = null,//代表播放列表类型
    var backgroundPicture: String? = null//背景图
) {

    fun toMusicInfo(albumId: String?, showType: Int? = null): MusicInfo {
        return MusicInfo().apply {
            this._id = this@AlbumItem._id
            name = this@AlbumItem.name
            url = this@AlbumItem.url
            typeEnum = PlayTypeEnum.MUSIC_INFO
            // The cover keeps only the text before the first '?', so "a.jpg?w=10" becomes "a.jpg",
            // and a cover without '?' stays unchanged.
            cover = this@AlbumItem.cover.split("?")[0]
            coverSqur = this@AlbumItem.coverSqur
            lyricUrl = this@AlbumItem.lyricUrl
            this.albumId = albumId ?: this@AlbumItem.albumId
            // When no showType is passed, show_type is set to -1.
            this.show_type = showType ?: -1
            // A null isFavorite becomes false.
            isFavorite = this@AlbumItem.isFavorite ?: false
            this.backgroundPicture = this@AlbumItem.backgroundPicture
            // The item's lock state is passed on through setLock.
            setLock(this@AlbumItem.isLock)
        }
    }

    fun toStoryInfo(albumId: String?): StoreMusicInfoCommon {
        return StoreMusicInfoCommon().apply {
            this._id = this@AlbumItem._id
            name = this@AlbumItem.name
            url = this@AlbumItem.url
            contentUrl = this@AlbumItem.contentUrl
            this.albumId = albumId ?: this@AlbumItem.albumId
            cover = this@AlbumItem.cover.split("?")[0]
            isLock = this@AlbumItem.isLock
        }
    }

}
