/*
 * Maps a gallery kind to its play type; JvmName fixes the Java-facing class name as GalleryTypeKt.
 */
@file:JvmName("GalleryTypeKt")

package com.cylebex.enlighten.bean.gallery

import com.cylebex.enlighten.play.PlayTypeEnum

/**
 * 儿歌、故事各自对应播放类型，其余均为普通音乐
 */
fun GalleryType.toPlayEnumType(): PlayTypeEnum {
    return if (this == GalleryType.MUSIC) {
        PlayTypeEnum.MUSIC_INFO
    } else if (this == GalleryType.STORY) {
        PlayTypeEnum.STORY_MUSIC_INFO
    } else {
        PlayTypeEnum.NORMAL_MUSIC
    }
}
