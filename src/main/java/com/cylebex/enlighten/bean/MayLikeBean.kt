/*
 * Pairs a string total with a Lesson list; both default to empty.
 */
package com.cylebex.enlighten.bean

data class MayLikeBean(
    var total: String = "",
    var list: List<Lesson> = emptyList()
)
