/*
 * Holds name, type and picture strings plus a mutable list of SpecialDevelopmentCategoryBean, each
 * of which nests its own ThemeBean cards.
 */
package com.cylebex.enlighten.bean

data class SpecialDevelopmentListBean(var _id: String = "",
                                      var name: String = "",
                                      var type: String = "",
                                      var entryPicture: String = "",
                                      var category: MutableList<SpecialDevelopmentCategoryBean> = mutableListOf())
