/*
 * Wraps a single integer id, zero by default, compared by value.
 */
package com.cylebex.enlighten.bean

data class VerticalDividerBean(var id: Int = 0)
