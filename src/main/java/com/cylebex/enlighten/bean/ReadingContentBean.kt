/*
 * Holds one picture book's id, name, head picture and list of contents, all empty by default.
 */
package com.cylebex.enlighten.bean

data class ReadingContentBean(
        var pictureBooksId: String = "",
        var pictureBooksName: String = "",
        var pictureBooksHeadPicture: String = "",
        var pictureBooksContents: List<Content> = arrayListOf()
)
