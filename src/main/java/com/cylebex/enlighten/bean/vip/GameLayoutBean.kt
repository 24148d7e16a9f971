/*
 * Wraps a reassignable list of untyped items, so readers must cast each element.
 */
package com.cylebex.enlighten.bean.vip

data class GameLayoutBean(
        var items: List<Any>
)
