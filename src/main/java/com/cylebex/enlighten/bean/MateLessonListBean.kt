/*
 * Groups a child's identity strings, a date, a count and a mutable list of lesson items.
 */
package com.cylebex.enlighten.bean

/**
 * The generated copy() is shallow, so copies share one lessonList.
 */
data class MateLessonListBean(
        var babyId: String,
        var babyName: String,
        var babyNickname: String,
        var gender: String,
        var lessonDate: String,
        var ableBookNum: Int,
        var lessonList: MutableList<MateLessonListItemBean>
)
