/*
 * Wraps a fixed list reference of untyped items; each element needs a cast before use.
 */
package com.cylebex.enlighten.bean.vip

data class SmallBean(
        val items: List<Any>
)
