/*
 * Mutable theme card model where every field has a default (empty strings, zero age, empty lists,
 * null wordCards), so it can be built with no arguments.
 */
package com.cylebex.enlighten.bean

data class ThemeBean(
    var _id:String="",
    var cardType:String="",
    var lessonId:String="",
    var age:Int = 0,
    var headPicture:String="",
    var mainTitle:String="",
    var subtitle:String = "",
    var children:List<ChildrenBean> = mutableListOf(),
    var contents:List<Content> = mutableListOf(),
    var wordCards: WordCardsBean? = null
)
