/*
 * Holds a book's lessons, name and description, plus flags marking it first or last.
 */
package com.cylebex.enlighten.bean

data class Book(
    var _id: String = "",
    var desc: String = "",
    var lessons: List<Lesson> = emptyList(),
    var name: String = "",
    var isLast: Boolean = false,
    var isFirst: Boolean = false
)
