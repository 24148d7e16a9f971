/*
 * Thin forwarding functions: each hands its arguments unchanged to a helper imported under an
 * alias and returns that helper's result. Callers can use either plain top-level calls or the
 * extension forms.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import android.content.Context
import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.StoreMusicInfoCommon
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.isPlaying as isPlayingNow
import com.cylebex.enlighten.util.play as playNow
import com.cylebex.enlighten.bean.gallery.toPlayEnumType as playEnumType

/* The older gallery rows' calls (their album rows are bean.gallery.AlbumItem), written from those callers onto the built helpers. */

fun AlbumItem.toMusicInfo(): MusicInfo = toMusicInfo(albumId)

/**
 * Passes the item's own albumId to the toStoryInfo overload that takes an id.
 */
fun AlbumItem.toStoryInfo(): StoreMusicInfoCommon = toStoryInfo(albumId)

fun isPlaying(info: GlobalMusicInfo, id: String, type: PlayTypeEnum): Boolean = info.isPlayingNow(id, type)

/**
 * Maps a gallery type to its play type through the aliased extension.
 */
fun toPlayEnumType(type: GalleryType): PlayTypeEnum = type.playEnumType()

fun play(info: MusicInfo, context: Context, autoPlayPause: Boolean, list: List<MusicInfo>) = info.playNow(context, autoPlayPause, list)

fun play(info: StoreMusicInfoCommon, context: Context, autoPlayPause: Boolean, list: List<StoreMusicInfoCommon>) = info.playNow(context, autoPlayPause, list)

/**
 * An extension receiver compiles to a first parameter, so this has the same JVM signature as
 * play(MusicInfo, …) above. The JvmName gives the two distinct JVM names.
 */
@JvmName("playMusicFrom")
fun MusicInfo.play(context: Context, autoPlayPause: Boolean, songList: List<MusicInfo>) = playNow(context, autoPlayPause, songList)

/**
 * Same reason as playMusicFrom, for the story overload.
 */
@JvmName("playStoryFrom")
fun StoreMusicInfoCommon.play(context: Context, autoPlayPause: Boolean, songList: List<StoreMusicInfoCommon>) = playNow(context, autoPlayPause, songList)
