/*
 * Groups course items under a card type; both default to empty.
 */
package com.cylebex.enlighten.bean

data class SpecialDevelopmentBean(
        var course: List<SpecialDevelopmentItemBean> = mutableListOf(),
        var cardType: String = ""
)
