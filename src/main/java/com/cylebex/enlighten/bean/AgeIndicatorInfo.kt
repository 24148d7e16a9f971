/*
 * Age state holder; selected is declared outside the constructor, so equals ignores it.
 */
package com.cylebex.enlighten.bean

data class AgeIndicatorInfo(val age: Int, val isUnlock: Boolean, val haveShow: Boolean) {
    var selected: Boolean = false
}
