/*
 * Immutable data holder pairing a title with its id, parent id and first-position flag.
 */
package com.cylebex.enlighten.bean

data class ReadingSubTitleBean(val title: String, val id: String, val parentId: String, val isFirst: Boolean = false)
