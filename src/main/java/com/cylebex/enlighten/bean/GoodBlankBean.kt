/*
 * Wraps one untyped blank value of any type, null unless set.
 */
package com.cylebex.enlighten.bean

data class GoodBlankBean(
        var blank: Any? = null
)
