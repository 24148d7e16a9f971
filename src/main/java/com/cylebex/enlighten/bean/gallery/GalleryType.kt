/*
 * Gallery content kinds; only MUSIC and STORY get their own play type.
 */
package com.cylebex.enlighten.bean.gallery

enum class GalleryType {
    ANIMATE,
    MUSIC,      // 儿歌-播放音乐
    STORY,      // 故事-播放音乐
    GAME,
    PARENTING,  // 育儿课程
    TOY
}
