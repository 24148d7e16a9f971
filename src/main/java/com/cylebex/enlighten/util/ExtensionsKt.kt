/*
 * Top-level helpers for lyric file names and paths of two track types, album playback through
 * AudioController, header margins scaled to screen width, remote-config flags with a Preferences
 * fallback, and map-to-query-string conversion. Each getLrcPath() builds on the matching
 * getDestFileName(); otherwise the functions are independent and keep no state.
 */
@file:JvmName("ExtensionsKt")

package com.cylebex.enlighten.util

import android.content.Context
import android.text.TextUtils
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.StoreMusicInfoCommon
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.paywall.MusicItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import kotlin.math.roundToInt

/**
 * No separator is inserted, so the path is getLrcDir() immediately followed by getDestFileName().
 */
fun MusicItem.getLrcPath(): String {
    return FileUtils.getLrcDir() + getDestFileName()
}

fun MusicItem.getDestFileName(): String {
    // Five hyphen-joined parts, e.g. albumType 2, albumId 15, _id 301 give the enum's string, then
    // "-2-15-301-" and getLrcFileName(name); the MusicInfo version below omits albumType.
    val destFileName = "${PlayTypeEnum.TIO_MUSIC_ALBUM}-${this.albumType}-${this.albumId}-${this._id}-${FileUtils.getLrcFileName(name)}"
    return destFileName
}

/**
 * Plays only when the floating-window permission check passes; otherwise it shows the permission
 * dialog and plays nothing.
 */
fun AlbumItem.play(
        albumList: List<AlbumItem>,
        context: Context,
        showType: Int? = null
) {
    if (AppUtils.getInstance().checkFloatWindowPermission()) {
        (context.applicationContext as MainApplication).createView()
        val list = mutableListOf<MusicInfo>()
        val storyList = mutableListOf<StoreMusicInfoCommon>()
        // Sorts the album into two queues: MUSIC_INFO items as MusicInfo, every other type as
        // story info.
        for (item in albumList) {
            if (TextUtils.equals(item._music_type, PlayTypeEnum.MUSIC_INFO.name)) {
                if (haveVipCard() && item.isLock) {
                    continue
                }
                list.add(item.toMusicInfo(item.albumId, showType))
            } else {
                if (haveVipCard() && item.isLock) {
                    continue
                }
                storyList.add(item.toStoryInfo(item.albumId))
            }
        }
        // The tapped item's own type picks which queue reaches onPrepare; the other queue is
        // discarded, so a mixed album plays only items of that kind.
        if (TextUtils.equals(_music_type, PlayTypeEnum.MUSIC_INFO.name)) {
            AudioController.get()
                    .onPrepare(
                            toMusicInfo(
                                    albumId,
                                    showType
                            ),
                            list
                    )
        } else {
            AudioController.get().onPrepare(
                    toStoryInfo(albumId),
                    storyList
            )
        }
        AudioController.get().onStart()
    } else {
        context.showFloatWindowPermissionDialog()
    }
}

/**
 * 设置列表头部距离顶部的距离
 * 按屏幕宽度下banner的高度与237dp设计高度的比例缩放93dp
 * 顶部导航距离顶部为40dp
 */
fun getVipTopMargin(): Double {

    //顶部导航的高度
    val statusBarDpHeight = ScreenUtils.dp2px(40f)
    //banner宽高比
    val factory = 1.5864
    //按屏幕宽度计算的banner高度减去顶部导航和状态栏
    val vipAllHeight = ScreenUtils.getScreenWidth() / factory - statusBarDpHeight -
            ScreenUtils.getStatusBarHeight()
    //237dp设计高度减去顶部导航和状态栏
    val designHeight = ScreenUtils.dp2px(237f) - statusBarDpHeight - ScreenUtils.getStatusBarHeight()

    // Example: with width 1080, status bar 72 and dp2px giving 120, 711 and 279 for 40, 237 and
    // 93, vipAllHeight ≈ 680.8 - 192 = 488.8, designHeight = 519, scale ≈ 0.942, margin ≈ 262.8.
    val scale = vipAllHeight / designHeight
    return ScreenUtils.dp2px(93f) * scale
}

/**
 * 设置列表头部距离顶部的距离
 * param:topMargin 按banner比例缩放的dp
 * 顶部导航距离顶部为40dp
 */
fun getVipNoneBannerTopMargin(topMargin: Float): Int {

    //顶部导航的高度
    val statusBarDpHeight = ScreenUtils.dp2px(40f)
    //banner宽高比
    val factory = 1.5864
    //按屏幕宽度计算的banner高度减去顶部导航和状态栏
    val vipAllHeight = ScreenUtils.getScreenWidth() / factory - statusBarDpHeight -
            ScreenUtils.getStatusBarHeight()
    //237dp设计高度减去顶部导航和状态栏
    val designHeight = ScreenUtils.dp2px(237f) - statusBarDpHeight - ScreenUtils.getStatusBarHeight()

    val dScale = vipAllHeight / designHeight
    val none_vip_margin_top = ScreenUtils.dp2px(topMargin)
    // Same banner scale as getVipTopMargin(), applied to the caller's dp value and rounded, e.g.
    // 279 × 0.942 ≈ 263.
    return ((none_vip_margin_top) * dScale).roundToInt()
}

/**
 * Remote config wins; Preferences is read only when the config bean or its payConfig is null. The
 * two flag functions below follow the same rule.
 */
fun isNeedShowWechatLogin(): Boolean {
    val configBean = MainApplication.getInstance()
            .getStringConfigBean()

    if (null != configBean) {
        val payConfig = configBean.payConfig
        if (null != payConfig) {
            return payConfig.needShowWechatLogin
        }
    }
    return Preferences.getNeedShowWechatLogin()
}

fun MusicInfo.getLrcPath(): String {
    return FileUtils.getLrcDir() + getDestFileName()
}

fun MusicInfo.getDestFileName(): String {
    val playTypeEnum = this@getDestFileName.typeEnum
    val albumId = this@getDestFileName.albumId
    val destFileName = "$playTypeEnum-$albumId-${this@getDestFileName._id}-" +
            FileUtils.getLrcFileName(this@getDestFileName.name)
    return destFileName
}

fun Int.isCenterMusic(): Boolean {
    return this == 9
}

fun Int.isCylebexChildrenMusic(): Boolean {
    return this == 7
}

fun isNeedGotoMiniExpress(): Boolean {
    val configBean = MainApplication.getInstance()
            .getStringConfigBean()
    if (null != configBean) {
        val payConfig = configBean.payConfig
        if (null != payConfig) {
            return payConfig.needGotoMiniExpress
        }
    }
    return Preferences.getNeedGotoMiniExpress()
}

fun isNeedShowChuangLan(): Boolean {
    val configBean = MainApplication.getInstance()
            .getStringConfigBean()
    if (null != configBean) {
        val payConfig = configBean.payConfig
        if (null != payConfig) {
            return payConfig.needShowChuanglan
        }
    }
    return Preferences.getNeedShowChuanlan()
}

fun Map<String, Any>.toQueryStr(): String {
    val params = StringBuilder()
    for ((key, value) in this) {
        params.append("$key=$value&")
    }
    // Removes the single trailing &, e.g. "a=1&b=x&" becomes "a=1&b=x"; an empty map yields an
    // empty string.
    if (params.toString().endsWith("&")) {
        params.deleteCharAt(params.length - 1)
    }
    return params.toString()
}
