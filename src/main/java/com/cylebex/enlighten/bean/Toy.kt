/*
 * Mutable data holder of three nullable strings, each null by default.
 */
package com.cylebex.enlighten.bean

data class Toy(var img: String? = null, var subTitle: String? = null, var title: String? = null)
