/*
 * Holds _id, entryPicture and type strings, each defaulting to empty.
 */
package com.cylebex.enlighten.bean

data class SpecialDevelopmentItemBean(
    var _id: String = "",
    var entryPicture: String = "",
    var type: String = ""
)
