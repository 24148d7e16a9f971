/*
 * Wraps category items in a list that may itself be null, so readers must check it.
 */
package com.cylebex.enlighten.bean

data class GoodCategoryTabBean(
    var list: List<GoodCategoryItemBean>?
)
