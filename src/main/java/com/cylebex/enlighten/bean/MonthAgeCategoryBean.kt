/*
 * Bundles a card type, an introduction-visibility flag and a current age.
 */
package com.cylebex.enlighten.bean

data class MonthAgeCategoryBean(
    var cardType : String,
    var isShowIntroduction : Boolean,
    var currentAge :Int
)
