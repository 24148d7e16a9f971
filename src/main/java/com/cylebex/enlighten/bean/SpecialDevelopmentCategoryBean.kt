/*
 * Holds one category with a name, two picture strings and a mutable list of ThemeBean cards; every
 * field defaults to empty.
 */
package com.cylebex.enlighten.bean

data class SpecialDevelopmentCategoryBean(var _id: String = "",
                                          var name: String = "",
                                          var headPicture: String = "",
                                          var backgroundPicture: String = "",
                                          var cards: MutableList<ThemeBean> = mutableListOf())
