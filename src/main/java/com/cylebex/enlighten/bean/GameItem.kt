/*
 * Holds one game entry; every field but isFirst is nullable, and isFirst defaults to false.
 */
package com.cylebex.enlighten.bean

data class GameItem(
        val _id: String?,
        val name: String?,
        val cover: String?,
        val age: Int?,
        val des: String?,
        val isRead: Int?,
        val label: List<String>?,
        var isFirst: Boolean = false,
        var newborn: NewBornHome? = null
)
