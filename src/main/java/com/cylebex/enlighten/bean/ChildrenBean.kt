/*
 * A titled group of Content items; the title and the list both default to empty.
 */
package com.cylebex.enlighten.bean

data class ChildrenBean(
    var title: String = "",
    var contents: MutableList<Content> = ArrayList()
)
