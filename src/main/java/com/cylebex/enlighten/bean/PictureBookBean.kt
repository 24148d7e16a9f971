/*
 * Picture book record whose fields, contents included, are all nullable and need checks.
 */
package com.cylebex.enlighten.bean

data class PictureBookBean(
        val _id: String?,
        val name: String?,
        val headColor: String?,
        val level: Int?,
        val backgroundPicture: String?,
        val contents: List<PictureBookContent>?
)
