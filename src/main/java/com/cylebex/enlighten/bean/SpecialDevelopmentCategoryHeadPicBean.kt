/*
 * Pairs an _id with a headPicture string, both defaulting to empty.
 */
package com.cylebex.enlighten.bean

data class SpecialDevelopmentCategoryHeadPicBean(var _id: String = "",
                                                 var headPicture: String = "")
