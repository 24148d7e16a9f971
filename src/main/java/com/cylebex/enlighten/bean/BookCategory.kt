/*
 * Names a group of lessons and links it to a parent through parentId.
 */
package com.cylebex.enlighten.bean

data class BookCategory(
    var _id: String = "",
    var lessons: List<Lesson> = emptyList(),
    var name: String = "",
    var parentId: String = ""
)
