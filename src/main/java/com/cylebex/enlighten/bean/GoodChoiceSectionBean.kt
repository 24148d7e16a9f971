/*
 * Wraps choice items in a non-null list, unlike the nullable list of the category tab wrapper.
 */
package com.cylebex.enlighten.bean

data class GoodChoiceSectionBean(
    var list: List<GoodChoiceItemBean>
)
