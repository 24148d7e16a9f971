/*
 * Data holder for a cover entry; unlike Big, its albums may be null.
 */
package com.cylebex.enlighten.bean.gallery

data class BigCoverBean (
    val _id: String,
    val cover: String,
    val bgColor: String,
    val label: String?,
    val name: String,
    val albums: List<AlbumItem>?,
    val categoryName: String
)
