/*
 * Data class for a lesson: its videos, name, cover, titles and flags stored as Ints.
 */
package com.cylebex.enlighten.bean

/**
 * videos is nullable but defaults to a fresh ArrayList; unlike the video beans, this class is not
 * Serializable.
 */
data class WordCardsBean(var lessonId: String = "",
                         var age: Int = 0,
                         var isExperience: Int = 0,
                         var videos: MutableList<WordVideoBean>? = ArrayList(),
                         var name: String = "",
                         var cover: String = "",
                         var isLock: Int = 0,
                         var played: Int = 0,
                         var mainTitle: String = "",
                         var _id: String = "")
