/*
 * Holds a read-only item list of any type and nullable strings; the last six fields can be
 * reassigned, and the final two default to null.
 */
package com.cylebex.enlighten.bean.vip

data class BigBean(
    val items: List<Any>,
    val title: String?,
    val albumId: String?,
    var img: String?,
    var bkColor: String?,
    var label: String?,
    var classification: String?,
    var backTopResource: Int? = null,
    var topMargin: Int? = null
)
