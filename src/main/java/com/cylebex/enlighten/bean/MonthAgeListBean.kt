/*
 * Groups one age's lesson id, reading guide, nullable reading, music, play and art cards, and
 * course items.
 */
package com.cylebex.enlighten.bean

data class MonthAgeListBean(
    var lessonId :String = "",
    //须知
    var artIntroduce :String? ="",
    var age : Int,
    var readingGuide:ReadingGuide,
    var reading: ReadingCardBean?,
    var music : CardBean?,
    var play : CardBean?,
    var art : CardBean?,
   var course: List<SpecialDevelopmentItemBean> = ArrayList<SpecialDevelopmentItemBean>()
)
