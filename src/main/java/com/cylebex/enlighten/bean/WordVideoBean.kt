/*
 * Plain mutable holder for one word video entry: every string defaults to empty, and playInfo
 * defaults to an empty list.
 */
package com.cylebex.enlighten.bean

data class WordVideoBean(
    var type: String = "",
    var _id: String = "",
    var md5: String = "",
    var cover: String = "",
    var videoType: String = "",
    var aliasName: String = "",
    var word: String = "",
    var wordMeaning: String = "",
    var namespace: String = "",
    var name: String = "",
    var playInfo: MutableList<PlayInfo> = mutableListOf()
)
