/*
 * Holds an _id, index, name and checked flag; the defaults are empty strings, zero and false.
 */
package com.cylebex.enlighten.bean

data class SpecialDevelopmentCategoryTitleBean(var _id: String = "",
                                               var index: Int = 0,
                                               var name: String = "",
                                               var checked: Boolean = false)
