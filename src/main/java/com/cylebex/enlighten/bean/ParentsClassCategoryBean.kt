/*
 * Pairs a category _id with a name, both defaulting to empty strings.
 */
package com.cylebex.enlighten.bean

data class ParentsClassCategoryBean(
    var _id: String = "",
    var name: String = "",
)
