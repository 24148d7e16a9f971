/*
 * Home entry fields; as a data class, equality compares values.
 */
package com.cylebex.enlighten.bean

data class PcHomeEntryBean(
    var title: String,
    val picture: String,
    var backTop: String,
    var firstItem: Boolean
)
