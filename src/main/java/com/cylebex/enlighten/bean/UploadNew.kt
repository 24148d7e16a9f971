/*
 * Nullable item list plus two strings; bkColor has no default and is required.
 */
package com.cylebex.enlighten.bean

data class UploadNew(var lessons: List<UploadNewListItem>? = null,
                     var uploadDate: String = "",
                     var bkColor: String)
